/*
 * Receives one page of nearby communities, sets the subtitle, tells the list whether to offer
 * another page, and saves a page that passes HouseFormatUtils.checkResponse into the data cache
 * under NearbyCommunityFragment's cacheKey at the request offset.
 */
package com.calrivik.house.community.ui;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.CollectionUtils;
import com.hg.api.response.CommunitieNearbyResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

class NearbyCommunityCallback implements ApiInvoker.MainThreadCallback<CommunitieNearbyResponse> {
	
	final NearbyCommunityFragment fragment;
	final int position;

	NearbyCommunityCallback(NearbyCommunityFragment fragment, int position) {
		super();
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onResult(CommunitieNearbyResponse response) {
		fragment.subtitleView.setText("搜索结果如下");
		// A successful call with fewer than 10 results ends paging: 4 communities give
		// setHasMore(false), while 10 keep it on.
		boolean hasMore = response.isSuccess() && CollectionUtils.size(response.communities()) < 10;
		fragment.getListView().setHasMore(!hasMore);
		if (HouseFormatUtils.checkResponse(response)) {
			JsonDaoTool.saveAll(HouseApp.getDataCache(), fragment.cacheKey, response.communities(), position);
		}
	}
}
