/*
 * When the sort menu closes, for whatever reason, clears the tab bar selection so the sort tab no
 * longer shows as open.
 */
package com.calrivik.house.rentoffice.ui;

import android.support.v7.widget.PopupMenu;

class SortMenuDismissListener implements PopupMenu.OnDismissListener {

    final RentOfficeListFragment fragment;

    SortMenuDismissListener(RentOfficeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        fragment.tabBar.clearSelection();
    }
}
