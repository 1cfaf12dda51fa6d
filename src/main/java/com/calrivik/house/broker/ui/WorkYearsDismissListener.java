package com.calrivik.house.broker.ui;

import android.support.v7.widget.m;

class WorkYearsDismissListener implements m.a_2 {
	final BrokerListFragment fragment;

	WorkYearsDismissListener(BrokerListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(m menu) {
		// Unselects the work-years tab, so the next tap selects it again and reopens the popup.
		fragment.tabBar.clearSelection();
	}
}
