/*
 * Clears the shop list fragment's tab selection when the order menu is dismissed.
 */
package com.calrivik.house.rentshop.ui;

import android.support.v7.widget.PopupMenu;

class TabBarResetListener implements PopupMenu.OnDismissListener{
    TabBarResetListener(RentShopListFragment fragment) {
        this.fragment = fragment;
    }

    final RentShopListFragment fragment;

    @Override
    public void onDismiss(PopupMenu popupMenu) {
        fragment.tabBar.clearSelection();
    }
}
