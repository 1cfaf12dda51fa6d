/*
 * When the popup menu closes, clears the selection on the list fragment's tab bar so no tab stays
 * highlighted.
 */
package com.calrivik.house.oldhouse.ui;

import android.support.v7.widget.PopupMenu;

class FilterDismissListener implements PopupMenu.OnDismissListener {
    private final OldHouseListFragment owner;

    FilterDismissListener(OldHouseListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(PopupMenu popupMenu) {
        owner.tabBar.clearSelection();
    }
}
