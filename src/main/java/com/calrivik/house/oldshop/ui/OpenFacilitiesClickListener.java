/*
 * Opens the facilities screen for the shop loaded in the detail activity, passing its name,
 * latitude and longitude, along with activity.self().
 */
package com.calrivik.house.oldshop.ui;

import android.view.View;

import com.calrivik.house.ui.FacilitiesActivity;

class OpenFacilitiesClickListener implements View.OnClickListener {
    final OldShopDetailActivity activity;

    OpenFacilitiesClickListener(OldShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reads activity.shop, so a click before ShopDetailCallback has set it does nothing.
        if (activity.shop == null) {
            return;
        }
        FacilitiesActivity.start(activity.shop.name(), activity.shop.latitude(), activity.shop.longitude(), activity.self());
    }
}
