/*
 * Shows the area picker for the city code saved in preferences when the district row is tapped.
 * DistrictPickHandler receives the picked district and street.
 */
package com.calrivik.house.oldhouse.ui;

import android.view.View;

import com.calrivik.house.widget.AreaPickerDialog;
import com.calrivik.house.utils.HousePrefs;

class DistrictClickListener implements View.OnClickListener {
    final OldHouseEditFragment owner;

    DistrictClickListener(OldHouseEditFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        AreaPickerDialog.show(owner.getActivity(), HousePrefs.getCityCode(), new DistrictPickHandler(this));
    }
}
