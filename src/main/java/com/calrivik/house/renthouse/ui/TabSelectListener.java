/*
 * Routes tab selection on the list screen's top bar: the first tab opens the sort menu and the
 * second opens the filter popup.
 */
package com.calrivik.house.renthouse.ui;

import com.hg.android.widget.ButtonGroup;
import com.calrivik.house.general.R;

//上方的排序、过滤按钮，点击时执行
class TabSelectListener implements ButtonGroup.OnSelectedChangeListener {
    final RentHouseListFragment fragment;
    
    TabSelectListener(RentHouseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectedChanged(ButtonGroup radioGroup, int radioId, boolean checked) {
        // Uncheck events are ignored, so a clearSelection call when a popup closes does not reopen
        // anything.
        if (checked) {
            if (radioId == R.id.top_tab_1) {
                fragment.showOrderPopup();
            } else if (radioId == R.id.top_tab_2) {
                fragment.showFilterPopup();
            }
        }
    }
}
