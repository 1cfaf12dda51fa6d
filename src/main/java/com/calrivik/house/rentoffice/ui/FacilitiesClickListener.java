package com.calrivik.house.rentoffice.ui;

import android.view.View;

import com.calrivik.house.ui.FacilitiesActivity;

/**
 * Opens the nearby-facilities screen for the loaded office's position.
 */
class FacilitiesClickListener implements View.OnClickListener {

    final RentOfficeDetailActivity activity;

    FacilitiesClickListener(RentOfficeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // activity.office is null until the detail response arrives; a click before that does
        // nothing.
        if (activity.office == null) {
            return;
        }
        FacilitiesActivity.start(activity.office.name(), activity.office.latitude(),
                activity.office.longitude(), activity.self());
    }

}
