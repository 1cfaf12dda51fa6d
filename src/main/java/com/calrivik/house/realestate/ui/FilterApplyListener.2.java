package com.calrivik.house.realestate.ui;

/**
 * Confirm listener for the map fragment's filter popup.
 */
class FilterApplyListener implements RealEstateFilterPopupWindow.OnFilterConfirmListener {
    final MapHouseFragment controller;

    FilterApplyListener(MapHouseFragment controller){
        super();
        this.controller = controller;
    }

    @Override
    public void onFilter(RealEstateFilterPopupWindow.FilterParams params) {
        controller.queryParam.keyword(null);
    }
}
