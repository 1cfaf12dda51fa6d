/*
 * Applies a sort option picked in the sort popup: it shows the option's name on the sort tab, sets
 * its key as the search order and reloads from page 0.
 */
package com.calrivik.house.oldoffice.ui;

import com.calrivik.house.general.R;
import com.calrivik.house.widget.OptionPopupMenu;

/**
 * 排序事件选择事件监听
 */
class SortSelectListener implements OptionPopupMenu.OptionSelectListener {
    final OldOfficeListFragment fragment;

    SortSelectListener(OldOfficeListFragment fragment) {
        this.fragment =fragment;
    }

    @Override
    public void onSelected(String name, String key) {
        fragment.topTabBar.setTabText(R.id.top_tab_1, name);
        fragment.searchParam.order(key);
        fragment.loadPage(0);//重新请求列表
    }
}
