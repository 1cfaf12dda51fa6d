package com.calrivik.house.oldshop.ui;

class FilterResultListener implements OldShopFilterPopupWindow.FilterListener {
    final OldShopListFragment owner;

    FilterResultListener(OldShopListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFilterSelected(OldShopFilterPopupWindow.FilterParams params) {
        owner.shopParams.districtCode(params.districtCode);
        owner.shopParams.streetCode(params.streetCode);
        owner.shopParams.floorage(params.floorage);
        owner.shopParams.totalPrice(params.totalPrice);
        owner.shopParams.traits(params.traits);
        owner.shopParams.shopTypes(params.shopTypes);
        // Reloading from page 0 restarts paging under the new filter.
        owner.loadPage(0);
    }
}
