/*
 * Copies only the floor area and price ranges from the filter popup into the map fragment's
 * parameters, then requests the map data again; district and street choices are not used.
 */
package com.calrivik.house.oldoffice.ui;

/**
 * 筛选事件监听
 */
class MapFilterApplyListener implements OldOfficeFilterPopupWindow.OnFilterListener {
    final OldOfficeMapFragment fragment;

    MapFilterApplyListener(OldOfficeMapFragment fragment) {
        this.fragment =fragment;
    }

    @Override
    public void onFilter(OldOfficeFilterPopupWindow.FilterParams res) {
        fragment.mapParam.floorage(res.areaRange);
        fragment.mapParam.totalPrice(res.priceRange);
        fragment.requestMapData();
    }
}
