/*
 * Clears the broker list's keyword when the search box collapses, but only after a submitted
 * search has set `searchActive`. Collapsing without having searched triggers no reload.
 */
package com.calrivik.house.broker.ui;

import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;

class SearchExpandListener implements MenuItemCompat.OnActionExpandListener {
	final BrokerListFragment fragment;

	SearchExpandListener(BrokerListFragment fragment) {
		this.fragment = fragment;
	}

	//当搜索框收起时触发该方法
	@Override
	public boolean onMenuItemActionCollapse(MenuItem item) {
		if (fragment.searchActive) {
			fragment.searchActive = false;
			fragment.search(null);
		}
		// Returning true lets the item collapse; false would keep it expanded.
		return true;
	}

	//当搜索框展开时触发该方法
	@Override
	public boolean onMenuItemActionExpand(MenuItem item) {
		// Returning true lets the search view expand.
		return true;
	}
}
