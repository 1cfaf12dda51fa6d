package com.calrivik.house.oldshop.ui;

/**
 * Stores the chosen filters in mapParams so later viewport reloads keep them.
 */
class MapFilterListener implements OldShopFilterPopupWindow.FilterListener {
    final OldShopMapFragment owner;

    MapFilterListener(OldShopMapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFilterSelected(OldShopFilterPopupWindow.FilterParams params) {
        owner.mapParams.floorage(params.floorage);
        owner.mapParams.totalPrice(params.totalPrice);
        owner.mapParams.traits(params.traits);
        owner.mapParams.shopTypes(params.shopTypes);
        // Reloads the current viewport. This does nothing if no screen area has been reported yet.
        owner.loadMapHouses();
    }
}
