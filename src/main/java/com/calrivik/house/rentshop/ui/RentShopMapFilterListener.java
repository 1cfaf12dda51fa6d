/*
 * Copies floor area, rent price (as totalPrice), traits and shop types from the filter popup onto
 * the map fragment's query, then reloads the map's shops. Unlike the list version, district and
 * street codes are left unchanged.
 */
package com.calrivik.house.rentshop.ui;

class RentShopMapFilterListener implements RentShopFilterPopupWindow.RentShopFilterListener {

    RentShopMapFilterListener(RentShopMapFragment fragment) {
        this.fragment = fragment;
    }

    final RentShopMapFragment fragment;

    @Override
    public void onFilterApplied(RentShopFilterPopupWindow.RentShopFilterParams params) {
        fragment.params.floorage(params.floorage);
        fragment.params.totalPrice(params.rentPrice);
        fragment.params.traits(params.traits);

        fragment.params.floorage(params.floorage);
        fragment.params.shopTypes(params.shopTypes);
        fragment.loadShops();
    }
}
