/*
 * Connects pull-to-refresh to UltraListView. A started refresh goes to the list's refreshListener
 * if one is set. A pull is allowed only when loadEnabled is true, the library's default check
 * allows pulling down, and no load is running.
 */
package com.hg.android.widget;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ListRefreshHandler implements PtrHandler {
	final UltraListView listView;
	
	ListRefreshHandler(UltraListView listView) {
		this.listView = listView;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		if (listView.refreshListener != null) listView.refreshListener.onRefresh(listView);
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		if (!listView.loadEnabled) return false;
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header) && !listView.isLoading();
	}
	
}
