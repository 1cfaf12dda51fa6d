package com.calrivik.house.oldshop.ui;

import android.widget.PopupWindow;

/**
 * Clears the tab selection when the filter popup closes, so the filter tab can be selected again.
 */
class MapPopupDismissListener implements PopupWindow.OnDismissListener {
    final OldShopMapFragment owner;

    MapPopupDismissListener(OldShopMapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.tabBar.clearSelection();
    }
}
