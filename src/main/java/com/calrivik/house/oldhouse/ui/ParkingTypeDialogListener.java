/*
 * Stores the tapped parking type on the fragment's house and shows it in the parking type row.
 */
package com.calrivik.house.oldhouse.ui;

import android.content.DialogInterface;

import com.hg.api.model.Parking;

class ParkingTypeDialogListener implements DialogInterface.OnClickListener {
    final ParkingTypeClickListener owner;
    final String[] parkingTypes;

    ParkingTypeDialogListener(ParkingTypeClickListener owner, String[] parkingTypes) {
        this.owner = owner;
        this.parkingTypes = parkingTypes;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // house may not have a Parking yet; apart from this method, only validateForm creates one.
        if (owner.owner.house.parking() == null) {
            owner.owner.house.parking(new Parking());
        }

        // which is an index into the array given to setItems; for example, 0 selects the first
        // listed type.
        owner.owner.house.parking().type(parkingTypes[which]);
        owner.owner.parkingTypeField.editText.setText(owner.owner.house.parking().type());
    }
}
