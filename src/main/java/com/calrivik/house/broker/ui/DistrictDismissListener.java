package com.calrivik.house.broker.ui;

import android.support.v7.widget.m;

class DistrictDismissListener implements m.a_2 {
	final BrokerListFragment fragment;

	DistrictDismissListener(BrokerListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(m menu) {
		// Unselects the district tab, so the next tap selects it again and reopens the popup.
		fragment.tabBar.clearSelection();
	}
}
