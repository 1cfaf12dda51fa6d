/*
 * Shows a list dialog of parking types, taken from resources, when the parking type row is tapped.
 */
package com.calrivik.house.oldhouse.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.calrivik.house.general.R;

class ParkingTypeClickListener implements View.OnClickListener {
    final OldHouseEditFragment owner;

    ParkingTypeClickListener(OldHouseEditFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // The same array goes to both the dialog and its listener, so the tapped index maps back
        // to the text that was shown.
        final String[] parkingTypes = owner.getResources().getStringArray(R.array.parking_types);

        new AlertDialog.Builder(owner.getActivity())
                .setTitle(R.string.prompt_select_parking_type)
                .setItems(parkingTypes, new ParkingTypeDialogListener(this, parkingTypes))
                .show();
    }
}
