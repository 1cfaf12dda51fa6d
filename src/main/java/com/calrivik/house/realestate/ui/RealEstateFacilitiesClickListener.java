package com.calrivik.house.realestate.ui;

import android.view.View;

import com.calrivik.house.ui.FacilitiesActivity;

class RealEstateFacilitiesClickListener implements View.OnClickListener {
    final RealEstateDetailActivity activity;

    RealEstateFacilitiesClickListener(RealEstateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reads the activity's estate at click time. A click before that field holds the loaded
        // detail does nothing.
        if (activity.estate == null) {
            return;
        }
        FacilitiesActivity.start(activity.estate.name(), activity.estate.latitude(), activity.estate.longitude(), activity.self());
    }
}
