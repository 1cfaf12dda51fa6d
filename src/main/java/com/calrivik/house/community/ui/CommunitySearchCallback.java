/*
 * Receives one page of keyword search results for CommunitySearchFragment, tells its list whether
 * to offer another page, and saves communities that pass HouseFormatUtils.checkResponse into the
 * shared data cache under the fragment's cacheKey, the slot the list is set up on, at the page's
 * offset.
 */
package com.calrivik.house.community.ui;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.CollectionUtils;
import com.hg.api.model.Community;
import com.hg.api.response.CommunitieListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

import java.util.ArrayList;
import java.util.List;

class CommunitySearchCallback implements ApiInvoker.MainThreadCallback<CommunitieListResponse> {

	final CommunitySearchFragment fragment;
	final int position;

	CommunitySearchCallback(CommunitySearchFragment fragment, int position) {
		super();
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onResult(CommunitieListResponse response) {
		fragment.subtitleView.setText("搜索结果如下");
		// Paging stays on unless a successful response brings fewer than 10: 7 communities give
		// hasMore true and setHasMore(false), while 10 communities or a null response give
		// setHasMore(true).
		boolean hasMore = response != null && response.isSuccess() && CollectionUtils.size(response.communities()) < 10;
		fragment.getListView().setHasMore(!hasMore);
		if (HouseFormatUtils.checkResponse(response)) {
			JsonDaoTool.saveAll(HouseApp.getDataCache(), fragment.cacheKey, response.communities(), position);
		}
		// nothing found: offer the typed keyword itself as a community with id -1
		if (position == 0 && (response == null || CollectionUtils.isEmpty(response.communities()))) {
			Community model = new Community();
			model.id(-1);
			model.name(fragment.params.keyword());
			List<Community> models = new ArrayList<Community>();
			models.add(model);
			// Only for the first page, so the placeholder takes the first row.
			JsonDaoTool.saveAll(HouseApp.getDataCache(), fragment.cacheKey, models, 0);
		}
	}
}
