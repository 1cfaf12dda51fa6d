/*
 * Completes the detail screen: on a good response it stores the house, hides the progress
 * container, binds the views, starts the trade-history and comment loads and rebuilds the options
 * menu.
 */
package com.calrivik.house.oldhouse.ui;

import android.view.View;

import com.hg.api.response.OldHouseDetailResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

class DetailResponseCallback implements ApiInvoker.MainThreadCallback<OldHouseDetailResponse> {

    final OldHouseDetailActivity activity;

    DetailResponseCallback(OldHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(OldHouseDetailResponse response) {
        // A failed check or an activity already finishing closes the screen instead of binding
        // views.
        if (!HouseFormatUtils.checkResponse(response) || this.activity.isFinishingOrDestroyed()) {
            this.activity.finish();
            return;
        }
        // Assigned first because listeners such as FacilitiesClickListener and
        // HouseUpdateSubscriber read activity.house.
        this.activity.house = response.house();
        this.activity.findViewById(R.id.progress_container).setVisibility(View.GONE);
        this.activity.bindHouse(response.house());
        this.activity.loadTradeHistory();
        this.activity.loadComments();
        this.activity.invalidateOptionsMenu();
    }

}
