/*
 * Opens the full similar-houses list for the shown house, passing houseId under
 * "IntentKey_HouseId".
 */
package com.calrivik.house.oldhouse.ui;

import android.content.Intent;
import android.view.View;

class SimilarListClickListener implements View.OnClickListener {

    final OldHouseDetailActivity activity;

    SimilarListClickListener(OldHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, OldHouseSimilarListActivity.class);
        intent.putExtra("IntentKey_HouseId", this.activity.houseId);
        this.activity.startActivity(intent);
    }

}
