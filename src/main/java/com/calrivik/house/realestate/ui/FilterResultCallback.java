/*
 * Copies the confirmed filter values (district, area range, price range and traits) into the
 * old-house list query.
 */
package com.calrivik.house.realestate.ui;

class FilterResultCallback implements RealEstateFilterPopupWindow.OnFilterConfirmListener {
	final OldHouseListFragment fragment;

	FilterResultCallback(OldHouseListFragment fragment){
		super();
		this.fragment = fragment;
	}

	@Override
	public void onFilter(RealEstateFilterPopupWindow.FilterParams params) {
		fragment.listParam.districtCode(params.cityCode);
		fragment.listParam.floorage(params.areaRange);
		fragment.listParam.price(params.priceRange);
		fragment.listParam.traits(params.traits);
		// Reloading page 0 applies the new filters from the start of the list.
		fragment.loadPage(0);
	}
}
