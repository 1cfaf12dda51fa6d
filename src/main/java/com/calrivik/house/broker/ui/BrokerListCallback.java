/*
 * Receives one page of brokers for `BrokerListFragment`. It updates the load-more flag and, on a
 * passing reply, saves the brokers under the fragment's `cacheKey`, which the list reads from.
 */
package com.calrivik.house.broker.ui;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.CollectionUtils;
import com.hg.api.response.BrokerListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

class BrokerListCallback implements ApiInvoker.MainThreadCallback<BrokerListResponse> {
	final BrokerListFragment fragment;
	/**
	 * Holds the page value passed to `loadPage`, which is reused as the save position in the
	 * cache.
	 */
	final int position;

	BrokerListCallback(BrokerListFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onResult(BrokerListResponse response) {
		boolean isLastPage = false;
		// A successful reply with fewer than 10 brokers ends paging; for example, 7 brokers sets
		// `hasMore` to false. A failed reply leaves `hasMore` true.
		if (response.isSuccess() && CollectionUtils.size(response.brokers()) < 10) {
			isLastPage = true;
		}
		fragment.getListView().setHasMore(!isLastPage);
		if (HouseFormatUtils.checkResponse(response)) {
			// Nothing is saved unless `checkResponse` passes.
			JsonDaoTool.saveAll(HouseApp.getDataCache(), fragment.cacheKey,
					response.brokers(), position);
		}
	}
}
