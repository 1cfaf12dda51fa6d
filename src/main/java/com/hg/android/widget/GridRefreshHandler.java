/*
 * Connects pull-to-refresh to UltraGridView. A started refresh goes to the grid's refreshListener
 * if one is set. A pull is allowed only when loadEnabled is true, the library's default check
 * allows pulling down, and no load is running.
 */
package com.hg.android.widget;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class GridRefreshHandler implements PtrHandler {
	final UltraGridView gridView;
	
	GridRefreshHandler(UltraGridView gridView) {
		this.gridView = gridView;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		if (gridView.refreshListener != null) gridView.refreshListener.onRefresh(gridView);
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		if (!gridView.loadEnabled) return false; 
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header) && !gridView.isLoading();
	}
	
}
