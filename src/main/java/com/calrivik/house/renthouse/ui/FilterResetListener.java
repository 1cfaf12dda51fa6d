/*
 * Click handler that forwards a reset click to the filter popup's resetFilter; the popup holds all
 * of the filter state.
 */
package com.calrivik.house.renthouse.ui;

import android.view.View;

//重置过滤条件时，执行
class FilterResetListener implements View.OnClickListener {
    final RentHouseFilterPopupWindow popup;
    
    FilterResetListener(RentHouseFilterPopupWindow popup) {
        this.popup = popup;
    }
    
    @Override
    public void onClick(View v) {
        popup.resetFilter();
    }
}
