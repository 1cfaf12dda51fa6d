/*
 * Writes the decoration type picked in the dialog into both the visible input and the office being
 * edited, so the two stay in step.
 */
package com.calrivik.house.rentoffice.ui;

import com.calrivik.house.widget.DecorateTypeSupportDialog;

class DecorationSelectedListener implements DecorateTypeSupportDialog.DecorateTypeSupportListener {

    final DecorationPickerClickListener owner;

    DecorationSelectedListener(DecorationPickerClickListener owner) {
        this.owner = owner;
    }
    @Override
    public void onSelected(String decCase) {
        owner.fragment.decCaseInput.editText.setText(decCase);
        owner.fragment.office.decCase(decCase);
    }
}
