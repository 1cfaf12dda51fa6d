/*
 * Opens the full similar-offices list for the office on the detail screen.
 */
package com.calrivik.house.rentoffice.ui;

import android.content.Intent;
import android.view.View;

class SimilarListClickListener implements View.OnClickListener {

    final RentOfficeDetailActivity activity;

    SimilarListClickListener(RentOfficeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RentOfficeSimilarListActivity.class);
        // This key is "IntentKey_HouseId", not the "IntentKey_OfficeId" used when opening detail
        // screens.
        intent.putExtra("IntentKey_HouseId", activity.officeId);
        activity.startActivity(intent);
    }
}
