/*
 * Applies a sort option: it labels the tab with the option's name, stores its key as the order and
 * reloads from the first page.
 */
package com.calrivik.house.rentoffice.ui;

import com.calrivik.house.general.R;
import com.calrivik.house.widget.OptionPopupMenu;

class SortSelectListener implements OptionPopupMenu.OptionSelectListener {

    final RentOfficeListFragment fragment;

    SortSelectListener(RentOfficeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(String name, String key) {
        fragment.tabBar.setTabText(R.id.top_tab_1, name);
        fragment.listParam.order(key);
        fragment.loadPage(0);
    }
}
