/*
 * Opens the district popup or the work-years popup when the matching top tab becomes checked.
 * Unchecking events are ignored.
 */
package com.calrivik.house.broker.ui;

import com.hg.android.widget.ButtonGroup;
import com.calrivik.house.general.R;

class TabSelectListener implements ButtonGroup.OnSelectedChangeListener {
	final BrokerListFragment fragment;

	TabSelectListener(BrokerListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSelectedChanged(ButtonGroup group, int id, boolean isChecked) {
		// Only the checked transition opens a popup; the dismiss listeners clear the selection
		// afterwards.
		if (isChecked) {
			if (id == R.id.top_tab_1) {
				//拉取区域
				fragment.showDistrictPicker();
			} else if (id == R.id.top_tab_2) {
				fragment.showWorkYearsPicker();
			}
		}
	}
}
