/*
 * Handles taps on the district row by opening an area picker for the city code stored in
 * HousePrefs, with DistrictPickCallback receiving the result.
 */
package com.calrivik.house.renthouse.ui;

import android.view.View;

import com.calrivik.house.utils.HousePrefs;
import com.calrivik.house.widget.AreaPickerDialog;

class DistrictClickListener implements View.OnClickListener {

    final RentHouseEditFragment fragment;

    DistrictClickListener(RentHouseEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AreaPickerDialog.show(fragment.getActivity(), HousePrefs.getCityCode(), new DistrictPickCallback(this));
    }

}
