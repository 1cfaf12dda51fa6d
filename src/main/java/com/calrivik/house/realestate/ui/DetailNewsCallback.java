/*
 * Passes a news list response to the detail activity for display only when it passes the shared
 * response check. A failed response is dropped with no message or retry.
 */
package com.calrivik.house.realestate.ui;

import com.hg.api.response.RealEstateNewsListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.utils.HouseFormatUtils;

class DetailNewsCallback implements ApiInvoker.MainThreadCallback<RealEstateNewsListResponse> {
	final RealEstateDetailActivity activity;
	DetailNewsCallback(RealEstateDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResult(RealEstateNewsListResponse response) {
		if (HouseFormatUtils.checkResponse(response)) {
			activity.showNews(response);
		}
	}
}
