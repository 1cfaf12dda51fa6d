/*
 * Receives the decoration type picked in the dialog, shows it in the decoration field and stores
 * the same text on the edited house.
 */
package com.calrivik.house.renthouse.ui;

import com.calrivik.house.widget.DecorateTypeSupportDialog;

class DecorationPickCallback implements DecorateTypeSupportDialog.DecorateTypeSupportListener {

    final DecorationClickListener parent;

    DecorationPickCallback(DecorationClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSelected(String decCase) {
        parent.fragment.decCaseView.editText.setText(decCase);
        parent.fragment.house.decCase(decCase);

    }

}
