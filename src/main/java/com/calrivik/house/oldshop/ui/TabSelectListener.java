package com.calrivik.house.oldshop.ui;

import com.hg.android.widget.ButtonGroup;
import com.calrivik.house.general.R;

/**
 * Opens the menu for the tapped tab.
 */
class TabSelectListener implements ButtonGroup.OnSelectedChangeListener {
    final OldShopListFragment owner;

    TabSelectListener(OldShopListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSelectedChanged(ButtonGroup bg, int id, boolean selected) {
        // The dismiss listeners clear the selection. Ignoring deselection keeps that from
        // reopening a menu.
        if (!selected) return;
        if (id == R.id.top_tab_1) {
            owner.showSortMenu();
        } else if (id == R.id.top_tab_2) {
            owner.showFilterMenu();
        }
    }
}
