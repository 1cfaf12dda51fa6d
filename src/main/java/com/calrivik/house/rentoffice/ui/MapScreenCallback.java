/*
 * Receives the office map screen response on the main thread. When HouseFormatUtils.checkResponse
 * accepts it, the houses list goes to the owning RentOfficeMapFragment together with the request
 * index fixed at construction.
 */
package com.calrivik.house.rentoffice.ui;

import com.hg.api.response.OfficeMapScreenResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.utils.HouseFormatUtils;

class MapScreenCallback implements ApiInvoker.MainThreadCallback<OfficeMapScreenResponse> {

    final RentOfficeMapFragment owner;
    final int requestIndex;

    MapScreenCallback(RentOfficeMapFragment owner, int requestIndex) {
        this.owner = owner;
        this.requestIndex = requestIndex;
    }

    @Override
    public void onResult(OfficeMapScreenResponse apiResponse) {
        if (HouseFormatUtils.checkResponse(apiResponse)) {
            owner.showHouses(apiResponse.houses(), requestIndex);
        }
    }
}
