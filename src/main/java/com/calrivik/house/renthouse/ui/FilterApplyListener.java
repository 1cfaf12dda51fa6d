/*
 * Click handler that forwards a confirm click to the filter popup's collectFilter; all the filter
 * work happens inside the popup.
 */
package com.calrivik.house.renthouse.ui;

import android.view.View;

//确认选中的过滤条件时，执行
class FilterApplyListener implements View.OnClickListener {
    final RentHouseFilterPopupWindow popup;

    FilterApplyListener(RentHouseFilterPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.collectFilter();
    }
}
