/*
 * Opens the area picker for the city code saved in HousePrefs; DistrictSelectedCallback then
 * writes the chosen district and street into the edit fragment.
 */
package com.calrivik.house.oldoffice.ui;

import android.view.View;

import com.calrivik.house.utils.HousePrefs;
import com.calrivik.house.widget.AreaPickerDialog;

class DistrictPickListener implements View.OnClickListener {
    final OldOfficeEditFragment fragment;

    DistrictPickListener(OldOfficeEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AreaPickerDialog.show(fragment.getActivity(), HousePrefs.getCityCode(), new DistrictSelectedCallback(this));
    }
}
