/*
 * Opens the facilities screen for the shown house's community name and coordinates. activity.house
 * must already be set by DetailResponseCallback before a click.
 */
package com.calrivik.house.oldhouse.ui;

import android.view.View;

import com.calrivik.house.ui.FacilitiesActivity;

class FacilitiesClickListener implements View.OnClickListener {

    final OldHouseDetailActivity activity;
    
    FacilitiesClickListener(OldHouseDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        FacilitiesActivity.start(this.activity.house.communityName()
                , this.activity.house.latitude(), this.activity.house.longitude(), this.activity.self());
    }

}
