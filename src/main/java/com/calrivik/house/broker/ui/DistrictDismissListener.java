/*
 * When the district popup closes, clears the top tab bar's selection. `TabSelectListener` opens a
 * popup only when a tab becomes checked.
 */
package com.calrivik.house.broker.ui;

import android.support.v7.widget.PopupMenu;

class DistrictDismissListener implements PopupMenu.OnDismissListener {
	final BrokerListFragment fragment;

	DistrictDismissListener(BrokerListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss(PopupMenu menu) {
		fragment.tabBar.clearSelection();
	}
}
