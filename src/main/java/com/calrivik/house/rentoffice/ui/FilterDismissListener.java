/*
 * Clears the map fragment's top tab selection when the filter popup closes, so the filter tab can
 * be picked again.
 */
package com.calrivik.house.rentoffice.ui;

import android.widget.PopupWindow;

class FilterDismissListener implements PopupWindow.OnDismissListener {
    final RentOfficeMapFragment fragment;

    FilterDismissListener(RentOfficeMapFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onDismiss() {
        fragment.topTabBar.clearSelection();
    }
}
