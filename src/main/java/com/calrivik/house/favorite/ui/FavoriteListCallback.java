/*
 * Receives one page of favorites, tells FavoriteHouseFragment's list whether to offer another
 * page, and saves a page that passes HouseFormatUtils.checkResponse into the data cache under the
 * fragment's cacheKey at the requested position.
 */
package com.calrivik.house.favorite.ui;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.CollectionUtils;
import com.hg.api.response.FavoriteListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

class FavoriteListCallback implements ApiInvoker.MainThreadCallback<FavoriteListResponse> {

	final FavoriteHouseFragment fragment;
	final int position;

	FavoriteListCallback(FavoriteHouseFragment fragment, int position) {
		super();
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onResult(FavoriteListResponse response) {
		// A successful call with fewer than 10 houses ends paging; exactly 10 keep it on.
		boolean hasMore = response.isSuccess() && CollectionUtils.size(response.houses()) < 10;
		fragment.getListView().setHasMore(!hasMore);
		if (HouseFormatUtils.checkResponse(response)) {
			JsonDaoTool.saveAll(HouseApp.getDataCache(), fragment.cacheKey, response.houses(), position);
		}
	}
}
