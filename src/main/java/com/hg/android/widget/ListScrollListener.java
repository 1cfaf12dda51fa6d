/*
 * Calls UltraListView.loadMore when scrolling goes idle while the last item is visible; atBottom
 * links the two callbacks.
 */
package com.hg.android.widget;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
	
	final UltraListView listView;
	boolean atBottom;
	
	ListScrollListener(UltraListView listView) {
		this.listView = listView;
		this.atBottom = false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Recomputed on each scroll, so leaving the end clears it. For example, first 10 + visible
		// 5 of 15 is the bottom.
		atBottom = firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (atBottom && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			listView.loadMore();
			atBottom = false;
		}
	}
	
}
