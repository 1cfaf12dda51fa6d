/*
 * Clears the map fragment's top tab bar selection when its filter popup is dismissed.
 */
package com.calrivik.house.oldoffice.ui;

import android.widget.PopupWindow;

/**
 * 地图筛选弹出窗关闭事件监听
 */
class MapFilterDismissListener implements PopupWindow.OnDismissListener {
    final OldOfficeMapFragment fragment;

    MapFilterDismissListener(OldOfficeMapFragment fragment) {
        this.fragment =fragment;
    }

    @Override
    public void onDismiss() {
        fragment.tabBar.clearSelection();
    }
}
