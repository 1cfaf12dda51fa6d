/*
 * Handles a tap in the house-type list dialog: dismisses it, stores the tapped item on the house,
 * then fills the type field from house.type() so the field shows what the model holds.
 */
package com.calrivik.house.oldhouse.ui;

import android.content.DialogInterface;

class TypePickCallback implements DialogInterface.OnClickListener {

    final TypePickClickListener parent;
    final String[] items;

    TypePickCallback(TypePickClickListener parent, String[] items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // which indexes the array the dialog displayed, so both must come from the same
        // getStringArray call.
        this.parent.fragment.house.type(this.items[which]);
        this.parent.fragment.typeField.editText.setText(this.parent.fragment.house.type());
    }

}
