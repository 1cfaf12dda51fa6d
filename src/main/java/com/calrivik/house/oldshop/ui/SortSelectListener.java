package com.calrivik.house.oldshop.ui;

import com.calrivik.house.general.R;
import com.calrivik.house.widget.OptionPopupMenu;

/**
 * Applies the picked sort and shows its name on the tab.
 */
class SortSelectListener implements OptionPopupMenu.OptionSelectListener {
    final OldShopListFragment owner;

    SortSelectListener(OldShopListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(String name, String sort) {
        owner.tabBar.setTabText(R.id.top_tab_1, name);
        owner.shopParams.order(sort);
        // Reloads from the first page so results follow the new order.
        owner.loadPage(0);
    }
}
