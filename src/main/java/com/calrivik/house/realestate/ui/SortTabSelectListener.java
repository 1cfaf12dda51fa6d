/*
 * Opens the sort popup when the first top tab becomes selected and the filter popup when the
 * second does. Deselection events and any other tab do nothing.
 */
package com.calrivik.house.realestate.ui;

import com.hg.android.widget.ButtonGroup;
import com.calrivik.house.general.R;

class SortTabSelectListener implements ButtonGroup.OnSelectedChangeListener {
	final OldHouseListFragment fragment;
	SortTabSelectListener(OldHouseListFragment fragment){
		super();
		this.fragment = fragment;
	}

	@Override
	public void onSelectedChanged(ButtonGroup group, int tabId, boolean selected) {
		if (selected) {
			if (tabId == R.id.top_tab_1) {
				fragment.showSortPopup();

			} else if (tabId == R.id.top_tab_2) {
				fragment.showFilterPopup();
			}
		}
	}
}
