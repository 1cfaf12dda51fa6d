/*
 * Handles the reply to a comment post. On a passing reply it shows a confirmation toast and saves
 * the returned comment under `COMMENT_CACHE_KEY`, the key `BrokerDetailFragment`'s list reads
 * from. A failing reply does nothing here.
 */
package com.calrivik.house.broker.ui;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.ToastUtil;
import com.hg.api.response.BrokerCommentSubmitResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

class CommentSubmitCallback implements ApiInvoker.MainThreadCallback<BrokerCommentSubmitResponse> {
	final BrokerDetailActivity activity;

	CommentSubmitCallback(BrokerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(BrokerCommentSubmitResponse response) {
		if (HouseFormatUtils.checkResponse(response)) {
			ToastUtil.showText(activity.self(), "已评论");
			JsonDaoTool.save(HouseApp.getDataCache(), BrokerDetailFragment.COMMENT_CACHE_KEY,
					response.comment(), -1);
		}
	}
}
