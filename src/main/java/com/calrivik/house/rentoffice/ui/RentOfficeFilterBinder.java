/*
 * Applies submitted filter choices to the office list: it copies district, street, area and rent
 * price into the list params, then reloads from page 0.
 */
package com.calrivik.house.rentoffice.ui;

class RentOfficeFilterBinder implements RentOfficeFilterPopupWindow.FilterListener {
    final RentOfficeListFragment owner;

    RentOfficeFilterBinder(RentOfficeListFragment owner) {
        this.owner=owner;
    }

    @Override
    public void onSubmit(RentOfficeFilterPopupWindow.FilterParams filterParams) {
          owner.listParam.districtCode(filterParams.districtCode);
          owner.listParam.streetCode(filterParams.streetCode);
          owner.listParam.floorage(filterParams.areaRange);
          owner.listParam.totalPrice(filterParams.rentPriceRange);
          owner.loadPage(0);
    }
}
