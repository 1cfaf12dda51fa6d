/*
 * Applies a district choice to `BrokerListFragment`'s filter. A null area restores the default tab
 * label, unmarks the tab and drops the district code. Any other area puts its name on the tab,
 * marks the tab and filters by its code. Both cases reload from page 0.
 */
package com.calrivik.house.broker.ui;

import com.calrivik.house.general.R;
import com.calrivik.house.utils.CityDBManager;
import com.calrivik.house.widget.AreaMenu;

class DistrictSelectListener implements AreaMenu.OnAreaSelectedListener {
	final BrokerListFragment fragment;

	DistrictSelectListener(BrokerListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAreaSelected(CityDBManager.AreaEntity area) {
		// A null area is the "no district" choice.
		if (area == null) {
			fragment.tabBar.setTabTextRes(R.id.top_tab_1, R.string.district);
			fragment.tabBar.setTabSelected(R.id.top_tab_1, false);
			fragment.brokersParam.districtCode(null);
		} else {
			fragment.tabBar.setTabText(R.id.top_tab_1, area.name());
			fragment.tabBar.setTabSelected(R.id.top_tab_1, true);
			fragment.brokersParam.districtCode(area.code());
		}
		fragment.loadPage(0);
	}
}
