/*
 * When a popup window of the list fragment closes, clears the tab bar selection so no top tab
 * stays highlighted.
 */
package com.calrivik.house.oldhouse.ui;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    private final OldHouseListFragment owner;

    PopupDismissListener(OldHouseListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.tabBar.clearSelection();
    }

}
