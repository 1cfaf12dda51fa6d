/*
 * Receives the decoration type picked in DecorateTypeSupportDialog and reaches the edit fragment
 * through the pick listener that opened the dialog.
 */
package com.calrivik.house.oldoffice.ui;

import com.calrivik.house.widget.DecorateTypeSupportDialog;

class DecorationSelectedCallback implements DecorateTypeSupportDialog.DecorateTypeSupportListener {
    final DecorationPickListener parentListener;

    DecorationSelectedCallback(DecorationPickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onSelected(String selectText) {
        parentListener.fragment.decorationField.editText.setText(selectText);
        // Stored on the office here because validateForm never reads the decoration row back.
        parentListener.fragment.office.decCase(selectText);
    }
}
