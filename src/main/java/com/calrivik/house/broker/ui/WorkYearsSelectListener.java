/*
 * Applies a work-years choice to `BrokerListFragment`'s filter. An empty value restores the
 * default tab label, unmarks the tab and drops the filter. Any other value shows the option name
 * on the tab and filters by that value. Either way the list reloads from page 0.
 */
package com.calrivik.house.broker.ui;

import android.text.TextUtils;

import com.calrivik.house.general.R;
import com.calrivik.house.widget.OptionPopupMenu;

class WorkYearsSelectListener implements OptionPopupMenu.OptionSelectListener {
	final BrokerListFragment fragment;

	WorkYearsSelectListener(BrokerListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSelected(String name, String value) {
		// `TextUtils.isEmpty` treats both null and "" as "no filter".
		if (TextUtils.isEmpty(value)) {
			fragment.tabBar.setTabTextRes(R.id.top_tab_2, R.string.work_time);
			fragment.tabBar.setTabSelected(R.id.top_tab_2, false);
			fragment.brokersParam.workYears(null);
		} else {
			fragment.tabBar.setTabText(R.id.top_tab_2, name);
			fragment.tabBar.setTabSelected(R.id.top_tab_2, true);
			// The name comes from `workYearsNames` and the value from `workYearsValues`, the
			// arrays given to the popup.
			fragment.brokersParam.workYears(value);
		}
		fragment.loadPage(0);
	}
}
