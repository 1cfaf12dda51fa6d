/*
 * Routes a newly selected top tab of the list fragment to its popup: the sort tab opens the sort
 * popup and the second tab opens the filter popup; deselection does nothing.
 */
package com.calrivik.house.oldoffice.ui;

import com.hg.android.widget.ButtonGroup;
import com.calrivik.house.general.R;

/**
 * 顶部菜单点击事件监听:排序|筛选
 */
class TopTabSelectListener implements ButtonGroup.OnSelectedChangeListener {
    final OldOfficeListFragment fragment;

    TopTabSelectListener(OldOfficeListFragment fragment) {
        this.fragment =fragment;
    }

    @Override
    public void onSelectedChanged(ButtonGroup tabs, int id, boolean selected) {
        if (selected) {
            if (id == R.id.top_tab_1) {
                fragment.showSortPopup();
            }else if (id == R.id.top_tab_2) {
                fragment.showFilterPopup();
            }
        }
    }
}
