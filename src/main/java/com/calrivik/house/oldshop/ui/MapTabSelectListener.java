package com.calrivik.house.oldshop.ui;

import com.hg.android.widget.ButtonGroup;
import com.calrivik.house.general.R;

/**
 * Opens the filter popup when the filter tab is selected.
 */
class MapTabSelectListener implements ButtonGroup.OnSelectedChangeListener {
    final OldShopMapFragment owner;

    MapTabSelectListener(OldShopMapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSelectedChanged(ButtonGroup bg, int id, boolean selected) {
        // Deselection comes from MapPopupDismissListener clearing the selection, so it is ignored
        // here.
        if (!selected) return;
        if (id == R.id.top_tab_1){
            // the first tab opens no popup
        } else if (id == R.id.top_tab_filter) {
            owner.showFilterPopup();
        }
    }
}
