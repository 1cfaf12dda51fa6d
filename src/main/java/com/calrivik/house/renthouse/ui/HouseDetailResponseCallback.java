/*
 * Finishes loading the detail screen. If the response is accepted and the activity is still live,
 * it stores the house, hides the progress container, binds the views, requests similar houses and
 * rebuilds the options menu. In every other case it closes the activity.
 */
package com.calrivik.house.renthouse.ui;

import android.view.View;

import com.hg.api.response.RentHouseDetailResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

class HouseDetailResponseCallback implements ApiInvoker.MainThreadCallback<RentHouseDetailResponse> {
    final RentHouseDetailActivity activity;

    HouseDetailResponseCallback(RentHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RentHouseDetailResponse response) {
        if (HouseFormatUtils.checkResponse(response) && !activity.isFinishingOrDestroyed()) {
            activity.house = response.house();
            activity.findViewById(R.id.progress_container).setVisibility(View.GONE);
            activity.bindHouse(response.house());
            // Similar houses are requested only after the main house is bound, so
            // SimilarListResponseCallback fills a screen that already shows that house.
            activity.loadSimilarHouses();
            // The menu is rebuilt here because activity.house has only now been set.
            activity.invalidateOptionsMenu();
        } else {
            // A rejected response and a finishing or destroyed activity both end here, so a failed
            // load closes the screen instead of leaving the progress view visible.
            activity.finish();
        }
    }
}
