/*
 * Clears the shop list fragment's tab bar selection when its filter popup is dismissed, so the tab
 * state follows the popup.
 */
package com.calrivik.house.rentshop.ui;

import android.widget.PopupWindow;

class FilterPopupDismissListener implements PopupWindow.OnDismissListener{
    FilterPopupDismissListener(RentShopListFragment fragment) {
        this.fragment = fragment;
    }

    final RentShopListFragment fragment;

    @Override
    public void onDismiss() {
        fragment.tabBar.clearSelection();
    }
}
