/*
 * When the sort popup menu is dismissed, clears the old-house list's tab bar selection so the sort
 * tab no longer shows as selected.
 */
package com.calrivik.house.realestate.ui;

import android.support.v7.widget.PopupMenu;

class SortMenuDismissListener implements PopupMenu.OnDismissListener {

	final OldHouseListFragment fragment;

	SortMenuDismissListener(OldHouseListFragment fragment){
		super();
		this.fragment = fragment;
	}

	@Override
	public void onDismiss(PopupMenu menu) {
		fragment.tabBar.clearSelection();
	}
}
