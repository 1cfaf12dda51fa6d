/*
 * Applies the type tapped in the dialog to the office and its input, then closes the dialog.
 */
package com.calrivik.house.rentoffice.ui;

import android.content.DialogInterface;

class OfficeTypeSelectListener implements DialogInterface.OnClickListener {
    final OfficeTypeClickListener parent;
    final String[] types;

    OfficeTypeSelectListener(OfficeTypeClickListener parent, String[] types) {
        this.parent = parent;
        this.types = types;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes the array the dialog displayed, e.g. which 0 picks types[0] for both the
        // office and the text.
        parent.fragment.office.type(types[which]);
        parent.fragment.typeInput.editText.setText(types[which]);
        dialog.dismiss();
    }
}
