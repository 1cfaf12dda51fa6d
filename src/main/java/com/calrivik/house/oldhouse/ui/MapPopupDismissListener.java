/*
 * When the map's filter popup closes, clears the map fragment's top tab selection so no tab stays
 * highlighted.
 */
package com.calrivik.house.oldhouse.ui;

import android.widget.PopupWindow;

class MapPopupDismissListener implements PopupWindow.OnDismissListener {
    private final OldHouseMapFragment owner;

    MapPopupDismissListener(OldHouseMapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.topTabBar.clearSelection();
    }
}
