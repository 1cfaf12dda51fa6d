/*
 * Handles one page of similar-estate results. It updates the list's has-more flag and, if the
 * response passes the shared check, saves the estates into the fragment's cache table at this page
 * index.
 */
package com.calrivik.house.realestate.ui;

import com.hg.api.response.RealEstateSimilarListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;
import com.hg.android.utils.CollectionUtils;
import com.hg.android.jsonorm.JsonDaoTool;

class SimilarListCallback implements ApiInvoker.MainThreadCallback<RealEstateSimilarListResponse> {
	final SimilarHouseFragment fragment;
	final int page;

	SimilarListCallback(SimilarHouseFragment fragment, int page) {
		super();
		this.fragment = fragment;
		this.page = page;
	}

	@Override
	public void onResult(RealEstateSimilarListResponse response) {
		// Only a successful page with fewer than the 10 requested rows ends paging; for example, 4
		// rows set has-more to false. A failed response leaves it true.
		boolean noMore = response.isSuccess()
				&& CollectionUtils.size(response.realEstates()) < 10;
		fragment.getListView().setHasMore(!noMore);

		if (HouseFormatUtils.checkResponse(response)) {
			JsonDaoTool.saveAll(HouseApp.getDataCache(), fragment.tableName,
					response.realEstates(), page);
		}
	}
}
