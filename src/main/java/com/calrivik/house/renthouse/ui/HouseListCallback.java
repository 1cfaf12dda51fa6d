/*
 * Receives a map-screen house response on the main thread and, only when
 * HouseFormatUtils.checkResponse accepts it, passes its houses with the page number fixed at
 * construction to the owning RentHouseMapFragment.
 */
package com.calrivik.house.renthouse.ui;

import com.hg.api.response.RentHouseMapScreenResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.utils.HouseFormatUtils;

class HouseListCallback implements
	ApiInvoker.MainThreadCallback<RentHouseMapScreenResponse> {
	final RentHouseMapFragment owner;
	final int page;
	
	HouseListCallback(RentHouseMapFragment owner, int page) {
		this.owner = owner;
		this.page = page;
	}
	
	@Override
	public void onResult(RentHouseMapScreenResponse response) {
		if(HouseFormatUtils.checkResponse(response)){
			owner.showHouses(response.houses(), page);
		}
	}
}
