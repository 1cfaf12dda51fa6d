/*
 * Writes the tapped structure into house and shows it in the structure row. validateForm does not
 * read the structure row, so this handler is where the value is set.
 */
package com.calrivik.house.oldhouse.ui;

import android.content.DialogInterface;

class StructDialogListener implements DialogInterface.OnClickListener {
    final StructClickListener owner;
    final String[] structs;

    StructDialogListener(StructClickListener owner, String[] structs) {
        this.owner = owner;
        this.structs = structs;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // which indexes the same array the dialog was built from.
        owner.owner.house.structure(structs[which]);
        owner.owner.structureField.editText.setText(owner.owner.house.structure());
    }
}
