/*
 * Copies the filter conditions chosen in the popup into the list fragment's shared listParam and
 * then reloads the list.
 */
package com.calrivik.house.renthouse.ui;

//修改过滤条件时，执行
class FilterChangeListener implements RentHouseFilterPopupWindow.FilterListener {
    final RentHouseListFragment fragment;

    FilterChangeListener(RentHouseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterChanged(RentHouseFilterPopupWindow.FilterParams params) {
        fragment.listParam. districtCode(params.districtCode);
        fragment.listParam.streetCode (params.streetCode );
        fragment.listParam.floorage(params.areaRange);
        fragment.listParam.price(params.rentPriceRange);
        fragment.listParam.model(params.model);
        fragment.listParam.facilities(params.facilities);
        // The reload starts at offset 0 because the earlier pages were fetched under the old
        // filter; the keyword and order already in listParam are kept.
        fragment.loadPage(0);
    }
}
