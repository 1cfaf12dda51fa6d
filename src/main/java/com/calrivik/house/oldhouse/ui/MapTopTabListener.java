/*
 * Reacts to a top tab of the map fragment becoming selected. Only the filter tab triggers an
 * action, which is opening the filter popup. Deselection events are ignored.
 */
package com.calrivik.house.oldhouse.ui;

import com.hg.android.widget.ButtonGroup;
import com.calrivik.house.general.R;

class MapTopTabListener implements ButtonGroup.OnSelectedChangeListener {
    private final OldHouseMapFragment owner;

    MapTopTabListener(OldHouseMapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSelectedChanged(ButtonGroup group, int checkedId, boolean isChecked) {
        if (isChecked) {
            if (checkedId == R.id.top_tab_1) {

            } else if (checkedId == R.id.top_tab_filter) {
                owner.showFilterPopup();
            }
        }
    }
}
