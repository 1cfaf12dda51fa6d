/*
 * Hands the similar-estates response to the detail activity for display when it passes the shared
 * response check. A failed response leaves that section as it is.
 */
package com.calrivik.house.realestate.ui;

import com.hg.api.response.RealEstateSimilarListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.utils.HouseFormatUtils;

/**
 * 相似房源
 */
class DetailSimilarCallback implements ApiInvoker.MainThreadCallback<RealEstateSimilarListResponse> {

    final RealEstateDetailActivity activity;
    DetailSimilarCallback(RealEstateDetailActivity activity) {
    	super();
        this.activity = activity;
    }

    @Override
    public void onResult(RealEstateSimilarListResponse response) {
        if (HouseFormatUtils.checkResponse(response)) {
            activity.showSimilar(response);
        }
    }
}
