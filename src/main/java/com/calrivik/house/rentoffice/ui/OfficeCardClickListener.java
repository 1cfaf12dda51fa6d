/*
 * Opens another detail screen for the office shown on a tapped card.
 */
package com.calrivik.house.rentoffice.ui;

import android.content.Intent;
import android.view.View;

import com.hg.api.model.Office;
import com.calrivik.house.widget.HouseViewHolder;

class OfficeCardClickListener implements View.OnClickListener {

    final RentOfficeDetailActivity activity;

    OfficeCardClickListener(RentOfficeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must be a HouseViewHolder whose data is an Office, or these casts
        // fail.
        HouseViewHolder holder = (HouseViewHolder) v.getTag();
        Office data = (Office) holder.data;
        Intent intent = new Intent(activity, RentOfficeDetailActivity.class);
        intent.putExtra("IntentKey_OfficeId", data.id());
        activity.startActivity(intent);
    }
}
