/*
 * Applies submitted filter choices to the office map: it copies only the area and rent price
 * ranges into the map params, then requests markers again.
 */
package com.calrivik.house.rentoffice.ui;

class OldOfficeFilterListenerBinder implements RentOfficeFilterPopupWindow.FilterListener {
    final RentOfficeMapFragment fragment;

    OldOfficeFilterListenerBinder(RentOfficeMapFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onSubmit(RentOfficeFilterPopupWindow.FilterParams filterParams) {
        fragment.screenParams.floorage(filterParams.areaRange);
        fragment.screenParams.totalPrice(filterParams.rentPriceRange);
        fragment.loadOfficesOnMap();
    }
}
