/*
 * Listens to the map fragment's top tab bar and opens the filter popup when the filter tab becomes
 * selected; events where a tab is deselected do nothing.
 */
package com.calrivik.house.oldoffice.ui;

import com.hg.android.widget.ButtonGroup;
import com.calrivik.house.general.R;

/**
 * 顶部菜单点击事件监听：排序|筛选
 */
class MapTabSelectListener implements ButtonGroup.OnSelectedChangeListener {
    final OldOfficeMapFragment fragment;

    MapTabSelectListener(OldOfficeMapFragment fragment) {
        this.fragment =fragment;
    }

    @Override
    public void onSelectedChanged(ButtonGroup group, int id, boolean selected) {
        if (selected) {
            if (id == R.id.top_tab_1) {

            } else if (id == R.id.top_tab_filter) {
                fragment.showFilterPopup();
            }
        }
    }
}
