/*
 * Applies a chosen sort option. It shows the option text on the sort tab, sets the option key as
 * the list order and reloads the list from page 0.
 */
package com.calrivik.house.realestate.ui;

import com.calrivik.house.general.R;
import com.calrivik.house.widget.OptionPopupMenu;

class SortSelectCallback implements OptionPopupMenu.OptionSelectListener {
	final OldHouseListFragment fragment;

	SortSelectCallback(OldHouseListFragment fragment){
		super();
		this.fragment = fragment;
	}

	@Override
	public void onSelected(String text, String orderKey) {
		fragment.tabBar.setTabText(R.id.top_tab_1, text);
		fragment.listParam.order(orderKey);
		fragment.loadPage(0);
	}
}
