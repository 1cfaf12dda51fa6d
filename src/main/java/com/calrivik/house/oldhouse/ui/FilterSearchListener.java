/*
 * Handles a chosen sort option by showing its title on the first top tab, storing its value as the
 * list order and reloading from page 0.
 */
package com.calrivik.house.oldhouse.ui;

import com.calrivik.house.general.R;
import com.calrivik.house.widget.OptionPopupMenu;

class FilterSearchListener implements OptionPopupMenu.OptionSelectListener {
    private final OldHouseListFragment owner;

    FilterSearchListener(OldHouseListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(String title, String value) {
        owner.tabBar.setTabText(R.id.top_tab_1, title);
        owner.listParam.order(value);
        owner.loadPage(0);
    }
}
