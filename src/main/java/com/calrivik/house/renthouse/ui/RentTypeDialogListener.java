/*
 * Receives the rent type choice, stores the numeric code on the house and shows the matching name,
 * using the same index in both arrays.
 */
package com.calrivik.house.renthouse.ui;

import android.content.DialogInterface;

class RentTypeDialogListener implements DialogInterface.OnClickListener {
    final RentTypeClickListener parent;
    final int[] rentTypeCodes;
    final String[] rentTypeNames;

    RentTypeDialogListener(RentTypeClickListener parent, int[] rentTypeCodes, String[] rentTypeNames) {
        this.parent = parent;
        this.rentTypeCodes = rentTypeCodes;
        this.rentTypeNames = rentTypeNames;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.fragment.house.rentType(rentTypeCodes[which]);
        parent.fragment.rentTypeView.editText.setText(rentTypeNames[which]);
    }
}
