/*
 * When the filter popup closes, clears the fragment's top tab selection, so the tab that opened
 * the popup no longer shows as selected.
 */
package com.calrivik.house.realestate.ui;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final MapHouseFragment controller;

    PopupDismissListener(MapHouseFragment controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onDismiss() {
        //筛选条件框 消失的时候， 将 top tab 回弹
        controller.buttonGroup.clearSelection();
    }
}
