/*
 * Opens the facilities screen for the house shown in the detail activity, passing its community
 * name and coordinates. Taps are ignored until that house has been loaded.
 */
package com.calrivik.house.renthouse.ui;

import android.view.View;

import com.calrivik.house.ui.FacilitiesActivity;

class FacilitiesClickListener implements View.OnClickListener {

    final RentHouseDetailActivity activity;

    FacilitiesClickListener(RentHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.house == null) {
            return;
        }
        FacilitiesActivity.start(activity.house.communityName(),
                activity.house.latitude(), activity.house.longitude(), activity.self());
    }

}
