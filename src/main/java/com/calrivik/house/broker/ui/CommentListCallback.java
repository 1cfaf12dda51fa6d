/*
 * Receives one page of comments for `BrokerDetailFragment`. It sets the load-more flag and, on a
 * passing reply, saves the comments under the shared `COMMENT_CACHE_KEY` at the requested
 * position.
 */
package com.calrivik.house.broker.ui;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.CollectionUtils;
import com.hg.api.response.BrokerCommentListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

class CommentListCallback implements ApiInvoker.MainThreadCallback<BrokerCommentListResponse> {
	final BrokerDetailFragment fragment;
	final int position;

	CommentListCallback(BrokerDetailFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onResult(BrokerCommentListResponse response) {
		boolean isLastPage = false;
		// Fewer than 10 comments on success ends paging; for example, 3 comments sets `hasMore` to
		// false. A failed reply keeps load-more on.
		if (response.isSuccess() && CollectionUtils.size(response.comments()) < 10) {
			isLastPage = true;
		}
		fragment.getListView().setHasMore(!isLastPage);
		if (HouseFormatUtils.checkResponse(response)) {
			// The static key is written directly, not one held by the fragment instance.
			JsonDaoTool.saveAll(HouseApp.getDataCache(), BrokerDetailFragment.COMMENT_CACHE_KEY,
					response.comments(), position);
		}
	}
}
