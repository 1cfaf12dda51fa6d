/*
 * Calls loadMore on the held UltraGridView each time the clicked view is tapped.
 */
package com.hg.android.widget;

import android.view.View;

class GridRetryClickListener implements View.OnClickListener {
	
	final UltraGridView gridView;
	
	GridRetryClickListener(UltraGridView gridView) {
		this.gridView = gridView;
	}

	@Override
	public void onClick(View v) {
		gridView.loadMore();
	}
	
}
