/*
 * When the filter popup closes, clears the tab bar selection so no tab stays marked as open.
 */
package com.calrivik.house.rentoffice.ui;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final RentOfficeListFragment fragment;

    PopupDismissListener(RentOfficeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.tabBar.clearSelection();
    }

}
