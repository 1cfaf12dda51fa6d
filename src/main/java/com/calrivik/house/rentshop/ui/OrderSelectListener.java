/*
 * Applies an option chosen in the order menu. It shows the option's name on the first tab, sets
 * its key as the list order, and reloads from page 0.
 */
package com.calrivik.house.rentshop.ui;

import com.calrivik.house.general.R;
import com.calrivik.house.widget.OptionPopupMenu;

class OrderSelectListener implements OptionPopupMenu.OptionSelectListener {
    OrderSelectListener(RentShopListFragment fragment) {
        this.fragment = fragment;
    }

    final RentShopListFragment fragment;

    @Override
    public void onSelected(String name, String key) {
        fragment.tabBar.setTabText(R.id.top_tab_1, name);
        fragment.params.order(key);
        // The reload starts at page 0 so that every page follows the new order.
        fragment.loadPage(0);
    }
}
