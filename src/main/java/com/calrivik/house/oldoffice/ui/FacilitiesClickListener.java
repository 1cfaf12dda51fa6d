/*
 * Opens the facilities screen around the office shown in OldOfficeDetailActivity, using its name
 * and coordinates.
 */
package com.calrivik.house.oldoffice.ui;

import android.view.View;

import com.calrivik.house.ui.FacilitiesActivity;

class FacilitiesClickListener implements View.OnClickListener {
    final OldOfficeDetailActivity activity;

    FacilitiesClickListener(OldOfficeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // office stays null until OfficeDetailCallback stores the loaded detail, so taps before
        // then do nothing.
        if (activity.office == null) {
            return;
        }
        FacilitiesActivity.start(activity.office.name(),
                activity.office.latitude(),
                activity.office.longitude(),
                activity.self());
    }
}
