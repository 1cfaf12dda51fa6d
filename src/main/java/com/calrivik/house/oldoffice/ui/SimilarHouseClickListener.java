/*
 * Opens a new detail screen for the office bound to a similar-office card, read from the card's
 * HouseViewHolder tag.
 */
package com.calrivik.house.oldoffice.ui;

import android.content.Intent;
import android.view.View;

import com.hg.api.model.Office;
import com.calrivik.house.widget.HouseViewHolder;

class SimilarHouseClickListener implements View.OnClickListener {
    final OldOfficeDetailActivity activity;

    SimilarHouseClickListener(OldOfficeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a HouseViewHolder whose data is an Office; only the office id travels in
        // the intent.
        Office office = (Office) ((HouseViewHolder) v.getTag()).data;
        Intent intent = new Intent(activity, OldOfficeDetailActivity.class);
        intent.putExtra("IntentKey_OfficeId", office.id());
        activity.startActivity(intent);
    }
}
