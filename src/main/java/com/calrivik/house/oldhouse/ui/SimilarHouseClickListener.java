/*
 * Opens the detail screen for a house shown in a similar-house card. The clicked view's tag must
 * be a HouseViewHolder whose data holds an OldHouse, or the casts throw.
 */
package com.calrivik.house.oldhouse.ui;

import android.content.Intent;
import android.view.View;

import com.hg.api.model.OldHouse;
import com.calrivik.house.widget.HouseViewHolder;

class SimilarHouseClickListener implements View.OnClickListener {

    final OldHouseDetailActivity activity;

    SimilarHouseClickListener(OldHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HouseViewHolder holder = (HouseViewHolder) v.getTag();
        OldHouse curHouse = (OldHouse) holder.data;

        Intent intent = new Intent(this.activity, OldHouseDetailActivity.class);
        intent.putExtra("IntentKey_HouseId", curHouse.id());
        this.activity.startActivity(intent);
    }

}
