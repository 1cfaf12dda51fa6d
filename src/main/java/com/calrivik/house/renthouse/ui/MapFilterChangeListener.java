/*
 * Copies the floorage, price, model and facilities filters into the map fragment's mapParam and
 * reloads the map houses.
 */
package com.calrivik.house.renthouse.ui;

//修改过滤条件时，执行
class MapFilterChangeListener implements RentHouseFilterPopupWindow.FilterListener {
    final RentHouseMapFragment fragment;

    MapFilterChangeListener(RentHouseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterChanged(RentHouseFilterPopupWindow.FilterParams params) {
        // The district and street codes in params are not applied here; the map query is bounded
        // by the viewport's screen area instead.
        fragment.mapParam. floorage (params.areaRange);
        fragment.mapParam.price (params . rentPriceRange );
        fragment.mapParam.model(params.model);
        fragment.mapParam.facilities (params.facilities);
        fragment.loadMapHouses();
    }
}
