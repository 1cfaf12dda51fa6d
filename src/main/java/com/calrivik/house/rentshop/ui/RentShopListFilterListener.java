/*
 * Copies the values chosen in the filter popup onto the list fragment's query parameters, then
 * reloads the list from page 0. The popup's rentPrice is stored as the query's totalPrice.
 */
package com.calrivik.house.rentshop.ui;

class RentShopListFilterListener implements RentShopFilterPopupWindow.RentShopFilterListener{

    RentShopListFilterListener(RentShopListFragment fragment) {
        this.fragment = fragment;
    }

    final RentShopListFragment fragment;

    @Override
    public void onFilterApplied(RentShopFilterPopupWindow.RentShopFilterParams params) {
        fragment.params.districtCode(params.districtCode);
        fragment.params.streetCode(params.streetCode);
        fragment.params.floorage(params.floorage);
        fragment.params.totalPrice(params.rentPrice);
        fragment.params.traits(params.traits);
        fragment.params.shopTypes(params.shopTypes);
        fragment.loadPage(0);
    }
}
