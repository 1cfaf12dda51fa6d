/*
 * Opens the nearby-facilities screen for the shop on the detail screen, passing its name and
 * coordinates.
 */
package com.calrivik.house.rentshop.ui;

import android.view.View;

import com.calrivik.house.ui.FacilitiesActivity;

class FacilitiesClickListener implements View.OnClickListener {
    final RentShopDetailActivity activity;

    FacilitiesClickListener(RentShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The shop stays null until the detail request succeeds, so earlier taps do nothing.
        if (activity.shop == null) {
            return;
        }
        FacilitiesActivity.start(activity.shop.name(), activity.shop.latitude(), activity.shop.longitude(),
                activity.self());
    }
}
