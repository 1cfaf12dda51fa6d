/*
 * Handles the estate detail response. If the response fails the shared check, or the activity is
 * finishing or destroyed, it closes the activity. Otherwise it hides the progress container,
 * stores and shows the estate, then starts the news and similar-estate loads.
 */
package com.calrivik.house.realestate.ui;

import android.view.View;

import com.hg.api.response.RealEstateDetailResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

class DetailDataCallback implements ApiInvoker.MainThreadCallback<RealEstateDetailResponse> {
    final RealEstateDetailActivity activity;
    DetailDataCallback(RealEstateDetailActivity activity) {
    	super();
        this.activity = activity;
    }

    @Override
    public void onResult(RealEstateDetailResponse response) {
        // The lifecycle check keeps a late response from updating the views of an activity that is
        // already going away.
        if (!HouseFormatUtils.checkResponse(response) || activity.isFinishingOrDestroyed()) {
            activity.finish();
            return;
        }

        activity.findViewById(R.id.progress_container).setVisibility(View.GONE);
        activity.estate = response.realEstate();
        activity.showDetail(response.realEstate());
        // The news and similar loads start only here, so they never run unless the detail load
        // succeeds.
        activity.loadNews();
        activity.loadSimilar();
    }
}
