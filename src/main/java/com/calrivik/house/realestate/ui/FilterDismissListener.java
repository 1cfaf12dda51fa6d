/*
 * When the old-house list's filter popup is dismissed, clears the fragment's tab bar selection so
 * the filter tab no longer shows as selected.
 */
package com.calrivik.house.realestate.ui;

import android.widget.PopupWindow;

class FilterDismissListener implements PopupWindow.OnDismissListener {
	final OldHouseListFragment fragment;

	FilterDismissListener(OldHouseListFragment fragment){
		super();
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		fragment.tabBar.clearSelection();
	}
}
