/*
 * Receives a map screen search result. When HouseFormatUtils.checkResponse accepts it, the
 * callback passes its houses and the page index given at request time to the fragment's
 * showHouses. A rejected response is dropped without touching the fragment.
 */
package com.calrivik.house.realestate.ui;

import com.hg.api.response.RealEstateMapScreenResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.utils.HouseFormatUtils;

class ShopMapScreenCallback implements ApiInvoker.MainThreadCallback<RealEstateMapScreenResponse> {
    final MapHouseFragment controller;
    /**
     * Fixed when the request is made, so each result is shown for the page it was requested for.
     */
    final int pageIndex;

    ShopMapScreenCallback(MapHouseFragment controller, int pageIndex) {
        this.controller = controller;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onResult(RealEstateMapScreenResponse response) {
        if (!HouseFormatUtils.checkResponse(response)) {
            return;
        }
        controller.showHouses(response.houses(), pageIndex);
    }
}
