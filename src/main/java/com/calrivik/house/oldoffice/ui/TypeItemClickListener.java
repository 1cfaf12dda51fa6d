/*
 * Handles a tap in the office type list from TypePickListener, storing the chosen type in the
 * office and in the type row.
 */
package com.calrivik.house.oldoffice.ui;

import android.content.DialogInterface;

class TypeItemClickListener implements DialogInterface.OnClickListener {
    final TypePickListener parent;
    final String[] types;

    TypeItemClickListener(TypePickListener parent, String[] types) {
        this.parent = parent;
        this.types = types;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is a position in the same array passed to setItems.
        parent.fragment.office.type(types[which]);
        parent.fragment.typeField.editText.setText(types[which]);
        dialog.dismiss();
    }
}
