/*
 * Handles one page of old-house list results. It updates whether more pages exist and, if the
 * response passes the shared check, saves the estates into the fragment's cache table at this page
 * index.
 */
package com.calrivik.house.realestate.ui;

import com.hg.api.response.RealEstateListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;
import com.hg.android.utils.CollectionUtils;
import com.hg.android.jsonorm.JsonDaoTool;

class OldHouseListCallback implements ApiInvoker.MainThreadCallback<RealEstateListResponse> {
	final OldHouseListFragment fragment;
	final int page;

	OldHouseListCallback(OldHouseListFragment fragment, int page) {
		super();
		this.fragment = fragment;
		this.page = page;
	}

	@Override
	public void onResult(RealEstateListResponse response) {
		// Paging ends only when a successful page is shorter than the 10 rows loadPage requests.
		// For example, 7 results set has-more to false, while a failed response keeps it true.
		boolean noMore = response.isSuccess()
				&& CollectionUtils.size(response.realEstates()) < 10;
		fragment.getListView().setHasMore(!noMore);

		if (HouseFormatUtils.checkResponse(response)) {
			JsonDaoTool.saveAll(HouseApp.getDataCache(), fragment.tableName,
					response.realEstates(), page);
		}
	}
}
