/*
 * Calls loadMore on the held UltraListView each time the clicked view is tapped.
 */
package com.hg.android.widget;

import android.view.View;

class ListRetryClickListener implements View.OnClickListener {
	
	final UltraListView listView;
	
	ListRetryClickListener(UltraListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		listView.loadMore();
	}
	
}
