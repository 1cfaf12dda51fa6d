/*
 * Reacts when a top tab of the list fragment becomes selected. The first tab opens the sort popup
 * and the second opens the filter popup. Deselection events are ignored.
 */
package com.calrivik.house.oldhouse.ui;

import com.hg.android.widget.ButtonGroup;
import com.calrivik.house.general.R;

class TopTabCheckListener implements ButtonGroup.OnSelectedChangeListener {

    private final OldHouseListFragment owner;

    TopTabCheckListener(OldHouseListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSelectedChanged(ButtonGroup group, int checkedId, boolean isChecked) {
        if (isChecked) {
            if (checkedId == R.id.top_tab_1) {
                owner.showSortPopup();
            } else if (checkedId == R.id.top_tab_2) {
                owner.showFilterPopup();
            }
        }
    }

}
