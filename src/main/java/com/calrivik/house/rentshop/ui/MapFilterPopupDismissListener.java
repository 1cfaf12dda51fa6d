/*
 * Clears the map fragment's tab bar selection when its filter popup is dismissed, so the tab state
 * follows the popup.
 */
package com.calrivik.house.rentshop.ui;

import android.widget.PopupWindow;

class MapFilterPopupDismissListener implements PopupWindow.OnDismissListener{
    MapFilterPopupDismissListener(RentShopMapFragment fragment) {
        this.fragment = fragment;
    }

    final RentShopMapFragment fragment;

    @Override
    public void onDismiss() {
        fragment.tabBar.clearSelection();
    }
}
