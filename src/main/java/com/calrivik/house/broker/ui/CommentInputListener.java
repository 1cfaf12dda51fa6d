/*
 * Passes text sent from the comment input bar on to `BrokerDetailActivity.submitComment`, which
 * posts it for that activity's broker.
 */
package com.calrivik.house.broker.ui;

import com.calrivik.house.widget.CommentInput;

class CommentInputListener implements CommentInput.OnCommentSendListener {
	final BrokerDetailActivity activity;

	CommentInputListener(BrokerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSend(String content) {
		activity.submitComment(content);
	}
}
