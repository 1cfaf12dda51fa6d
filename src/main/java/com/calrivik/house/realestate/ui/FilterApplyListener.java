/*
 * Copies the area, price and trait strings from a confirmed filter into the fragment's shared
 * query parameters, then calls queryMap so the map search reruns with them; the popup's cityCode
 * is not read here.
 */
package com.calrivik.house.realestate.ui;

class FilterApplyListener implements RealEstateFilterPopupWindow.OnFilterConfirmListener {
    final MapHouseFragment controller;

    FilterApplyListener(MapHouseFragment controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onFilter(RealEstateFilterPopupWindow.FilterParams params) {
        controller.queryParam.floorage(params.areaRange);
        controller.queryParam.price(params.priceRange);
        controller.queryParam.traits(params.traits);
        controller.queryParam.floorage(params.areaRange);

        //重新搜索
        controller.queryMap();
    }
}
