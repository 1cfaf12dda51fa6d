package com.calrivik.house.oldshop.ui;

import android.support.v7.widget.PopupMenu;

class TabDismissListener implements PopupMenu.OnDismissListener {

    final OldShopListFragment owner;

    TabDismissListener(OldShopListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        // Clearing the selection lets a later tap on the sort tab count as a new selection.
        owner.tabBar.clearSelection();
    }
}
