/*
 * Handles tab selection on the map screen's top tab group. Only a newly checked filter tab opens
 * the filter popup; the first tab does nothing.
 */
package com.calrivik.house.renthouse.ui;

import com.hg.android.widget.ButtonGroup;
import com.calrivik.house.general.R;

class MapTabSelectListener implements ButtonGroup.OnSelectedChangeListener {
    final RentHouseMapFragment fragment;

    MapTabSelectListener(RentHouseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectedChanged(ButtonGroup radioGroup, int radioId, boolean checked) {
        // Uncheck events are ignored, including those caused by clearSelection after the popup
        // closes.
        if (checked) {
            if (radioId == R.id.top_tab_1) {
                // 第一个标签无操作
            } else if (radioId == R.id.top_tab_filter) {
                fragment.showFilterPopup();
            }
        }
    }
}
