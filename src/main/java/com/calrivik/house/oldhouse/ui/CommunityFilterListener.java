/*
 * Copies the district, street, area, total price, model and traits chosen in the filter popup into
 * the list fragment's shared listParam, then reloads the list from page 0 so the new filter takes
 * effect.
 */
package com.calrivik.house.oldhouse.ui;

class CommunityFilterListener implements OldHouseFilterPopupWindow.FilterListener {
    private final OldHouseListFragment owner;

    CommunityFilterListener(OldHouseListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFilter(OldHouseFilterPopupWindow.FilterParams params) {
        owner.listParam.districtCode(params.districtCode);
        owner.listParam.streetCode(params.streetCode);
        owner.listParam.floorage(params.area);
        owner.listParam.totalPrice(params.totalPrice);
        owner.listParam.model(params.model);
        owner.listParam.traits(params.traits);
        owner.loadPage(0);
    }

}
