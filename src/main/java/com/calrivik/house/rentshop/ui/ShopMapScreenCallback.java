/*
 * Passes a shop map-screen response to the map fragment. It draws the houses only when
 * HouseFormatUtils.checkResponse accepts the response, using the level recorded when the request
 * was made.
 */
package com.calrivik.house.rentshop.ui;

import com.hg.api.response.ShopMapScreenResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.utils.HouseFormatUtils;

class ShopMapScreenCallback implements ApiInvoker.MainThreadCallback<ShopMapScreenResponse> {
    final RentShopMapFragment fragment;
    /**
     * The zoom level at request time, so results are drawn for that level even if the map has
     * moved on.
     */
    final int level;

    ShopMapScreenCallback(RentShopMapFragment fragment, int level) {
        this.fragment=fragment;
        this.level=level;
    }

    @Override
    public void onResult(ShopMapScreenResponse shopMapScreenResponse) {
        if(HouseFormatUtils.checkResponse(shopMapScreenResponse)) {
            fragment.showHouses(shopMapScreenResponse.houses(),level);
        }
    }
}
