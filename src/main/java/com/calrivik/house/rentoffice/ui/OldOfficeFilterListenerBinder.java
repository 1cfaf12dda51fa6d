package com.calrivik.house.rentoffice.ui;

import com.calrivik.house.oldoffice.ui.OldOfficeFilterPopupWindow;

class OldOfficeFilterListenerBinder implements OldOfficeFilterPopupWindow.OnFilterListener {
    final RentOfficeMapFragment fragment;

    OldOfficeFilterListenerBinder(RentOfficeMapFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onFilter(OldOfficeFilterPopupWindow.FilterParams filterParams) {
        // Only area and price are replaced. Keyword, level and viewport stay as they were before
        // the map is refetched.
        fragment.screenParams.floorage(filterParams.areaRange);
        fragment.screenParams.totalPrice(filterParams.priceRange);
        fragment.loadOfficesOnMap();
    }
}
