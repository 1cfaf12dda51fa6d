package com.calrivik.house.oldshop.ui;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final OldShopListFragment owner;

    PopupDismissListener(OldShopListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        // Clearing the selection lets a later tap on the filter tab count as a new selection.
        owner.tabBar.clearSelection();
    }
}
