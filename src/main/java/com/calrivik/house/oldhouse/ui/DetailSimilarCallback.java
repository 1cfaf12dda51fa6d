/*
 * Fills the detail screen's similar-houses block with at most two cards. When the check fails or
 * the list is empty nothing changes, so the container keeps its prior visibility.
 */
package com.calrivik.house.oldhouse.ui;

import android.view.View;

import com.hg.api.response.OldHouseSimilarListResponse;
import com.hg.apilib.ApiInvoker;
import com.hg.android.utils.CollectionUtils;
import com.calrivik.house.utils.HouseFormatUtils;

class DetailSimilarCallback implements ApiInvoker.MainThreadCallback<OldHouseSimilarListResponse> {

    final OldHouseDetailActivity activity;

    DetailSimilarCallback(OldHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(OldHouseSimilarListResponse response) {
        if (!HouseFormatUtils.checkResponse(response) || CollectionUtils.isEmpty(response.houses())) {
            return;
        }
        this.activity.similarContainer.setVisibility(View.VISIBLE);
        this.activity.similarView1.bindOldHouse(response.houses().get(0));
        // One house hides the second card; two or more show it, and items past index 1 are
        // dropped, e.g. five houses still give two cards.
        if (response.houses().size() > 1) {
            this.activity.similarView2.itemView.setVisibility(View.VISIBLE);
            this.activity.similarView2.bindOldHouse(response.houses().get(1));
        } else {
            this.activity.similarView2.itemView.setVisibility(View.GONE);
        }
    }

}
