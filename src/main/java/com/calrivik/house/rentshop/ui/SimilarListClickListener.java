/*
 * Opens the full similar-shops list for the shop on the detail screen, passing its id under the
 * same key the detail screen is opened with.
 */
package com.calrivik.house.rentshop.ui;

import android.content.Intent;
import android.view.View;

class SimilarListClickListener implements View.OnClickListener {
    final RentShopDetailActivity activity;

    SimilarListClickListener(RentShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, RentShopSimilarListActivity.class);
        intent.putExtra("IntentKey_ShopId", activity.shopId);
        activity.startActivity(intent);
    }
}
