/*
 * Calls UltraGridView.loadMore once the last item has been reached and scrolling goes idle;
 * atBottom carries that state between the two callbacks.
 */
package com.hg.android.widget;

import android.widget.AbsListView;

class GridScrollListener implements AbsListView.OnScrollListener {
	
	final UltraGridView gridView;
	boolean atBottom;
	
	GridScrollListener(UltraGridView gridView) {
		this.gridView = gridView;
		this.atBottom = false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The flag is never cleared here, only after a load. For example, first 10 + visible 5 =
		// total 15 sets it.
		if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0) atBottom = true;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (atBottom && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			gridView.loadMore();
			atBottom = false;
		}
	}
	
}
