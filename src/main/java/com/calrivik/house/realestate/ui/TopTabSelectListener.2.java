package com.calrivik.house.realestate.ui;

import com.hg.android.widget.ButtonGroup;
import com.calrivik.house.general.R;

class TopTabSelectListener implements ButtonGroup.OnSelectedChangeListener {
    final MapHouseFragment controller;

    TopTabSelectListener(MapHouseFragment controller){
        super();
        this.controller = controller;
    }

    @Override
    public void onTabSelected(ButtonGroup group, int tabId, boolean selected) {
        // Only selecting top_tab_2 does anything, and it opens the filter popup. Other tabs and
        // deselects are ignored.
        if (selected) {
            if (tabId == R.id.top_tab_2) {
            	controller.showFilterPopup();
            }
        }

    }
}
