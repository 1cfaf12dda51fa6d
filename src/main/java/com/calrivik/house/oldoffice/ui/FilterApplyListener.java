/*
 * Copies the filter popup's district, street, floor area range and price range into the list
 * fragment's search parameters, then reloads the list from page 0.
 */
package com.calrivik.house.oldoffice.ui;

/**
 * 筛选按钮点击事件监听
 */
class FilterApplyListener implements OldOfficeFilterPopupWindow.OnFilterListener {
    final OldOfficeListFragment fragment;

    FilterApplyListener(OldOfficeListFragment fragment) {
        this.fragment =fragment;
    }

    @Override
    public void onFilter(OldOfficeFilterPopupWindow.FilterParams res) {
        fragment.searchParam.districtCode(res.districtCode);
        fragment.searchParam.streetCode(res.streetCode);
        fragment.searchParam.floorage(res.areaRange);
        fragment.searchParam.totalPrice(res.priceRange);
        fragment.loadPage(0);
    }
}
