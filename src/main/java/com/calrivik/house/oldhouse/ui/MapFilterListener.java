/*
 * Applies the filter popup's area, total price, model and traits to the map fragment's screenParam
 * and reruns the map search. The popup's district and street are not copied here.
 */
package com.calrivik.house.oldhouse.ui;

class MapFilterListener implements OldHouseFilterPopupWindow.FilterListener {
    private final OldHouseMapFragment owner;

    MapFilterListener(OldHouseMapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFilter(OldHouseFilterPopupWindow.FilterParams params) {
        owner.screenParam.floorage(params.area);
        owner.screenParam.totalPrice(params.totalPrice);
        owner.screenParam.model(params.model);
        owner.screenParam.traits(params.traits);
        owner.searchMapHouses();
    }
}
