/*
 * Handles one page of news results. It first updates the list's has-more flag; then, if the
 * response passes the shared check, it saves the items into the fragment's cache table at this
 * page index.
 */
package com.calrivik.house.realestate.ui;

import com.hg.api.response.RealEstateNewsListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;
import com.hg.android.utils.CollectionUtils;
import com.hg.android.jsonorm.JsonDaoTool;

class NewsListCallback implements ApiInvoker.MainThreadCallback<RealEstateNewsListResponse> {
	final RealEstateNewsFragment fragment;
	final int page;

	NewsListCallback(RealEstateNewsFragment fragment, int page) {
		super();
		this.fragment = fragment;
		this.page = page;
	}

	@Override
	public void onResult(RealEstateNewsListResponse response) {
		// Paging ends only when a successful page has fewer than the 10 items loadPage asks for.
		// For example, 7 items give noMore true and setHasMore(false). A failed response keeps
		// has-more on.
		boolean noMore = response.isSuccess()
				&& CollectionUtils.size(response.news()) < 10;
		fragment.getListView().setHasMore(!noMore);

		if (HouseFormatUtils.checkResponse(response)) {
			JsonDaoTool.saveAll(HouseApp.getDataCache(), fragment.tableName,
					response.news(), page);
		}
	}
}
