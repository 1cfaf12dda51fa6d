/*
 * When the map's filter popup closes, clears the map tab group's selection, so the filter tab can
 * be picked again and reopen the popup.
 */
package com.calrivik.house.renthouse.ui;

import android.widget.PopupWindow;

//过滤菜单消失时
class MapFilterDismissListener implements PopupWindow.OnDismissListener {
    final RentHouseMapFragment fragment;
    
    MapFilterDismissListener(RentHouseMapFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onDismiss() {
        fragment.tabGroup. clearSelection();
    }
}
