/*
 * Opens the area picker for the city saved in preferences when the district row is tapped;
 * DistrictPickCallback reaches the fragment through this listener.
 */
package com.calrivik.house.rentshop.ui;

import android.view.View;

import com.calrivik.house.utils.HousePrefs;
import com.calrivik.house.widget.AreaPickerDialog;

class DistrictPickClickListener implements View.OnClickListener {
    final RentShopEditFragment fragment;

    DistrictPickClickListener(RentShopEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AreaPickerDialog.show(fragment.getActivity(), HousePrefs.getCityCode(), new DistrictPickCallback(DistrictPickClickListener.this));
    }
}
