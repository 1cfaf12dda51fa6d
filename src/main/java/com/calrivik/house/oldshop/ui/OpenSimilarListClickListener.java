/*
 * Opens the full similar-shops list for the detail activity's shop. It passes activity.shopId
 * under the same extra key that is used to open detail screens.
 */
package com.calrivik.house.oldshop.ui;

import android.content.Intent;
import android.view.View;

class OpenSimilarListClickListener implements View.OnClickListener {
    final OldShopDetailActivity activity;

    OpenSimilarListClickListener(OldShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OldShopSimilarListActivity.class);
        intent.putExtra("IntentKey_ShopId", activity.shopId);
        activity.startActivity(intent);
    }
}
