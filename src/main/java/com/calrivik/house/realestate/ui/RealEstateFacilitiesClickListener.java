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
        // Reads the activity's estate at click time. The click only works once that field holds
        // the loaded detail.
        FacilitiesActivity.start(activity.estate.name(), activity.estate.latitude(), activity.estate.longitude(), activity.self());
    }
}
