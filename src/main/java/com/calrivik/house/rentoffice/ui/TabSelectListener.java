/*
 * Routes a tab becoming checked to the matching popup: tab 1 opens the sort menu and tab 2 the
 * filter popup; other ids do nothing.
 */
package com.calrivik.house.rentoffice.ui;

import com.hg.android.widget.ButtonGroup;
import com.calrivik.house.general.R;

class TabSelectListener implements ButtonGroup.OnSelectedChangeListener {

    final RentOfficeListFragment fragment;

    TabSelectListener(RentOfficeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectedChanged(ButtonGroup group, int id, boolean isChecked) {
        // Unchecks, such as the clearing done when a popup closes, are ignored.
        if (!isChecked) {
            return;
        }

        if (id == R.id.top_tab_1) {
            fragment.showSortMenu();
        } else if (id == R.id.top_tab_2) {
            fragment.showFilterMenu();
        }
    }
}
