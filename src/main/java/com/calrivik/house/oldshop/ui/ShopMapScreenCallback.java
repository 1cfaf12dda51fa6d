/*
 * Main-thread callback for a map-screen shop request: it remembers which page it was made for and
 * passes the houses in a response that checkResponse accepts to OldShopMapFragment.showHouses with
 * that page index, dropping any other response.
 */
package com.calrivik.house.oldshop.ui;

import com.hg.api.response.ShopMapScreenResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.utils.HouseFormatUtils;

class ShopMapScreenCallback implements ApiInvoker.MainThreadCallback<ShopMapScreenResponse> {

    final OldShopMapFragment owner;
    final int pageIndex;

    ShopMapScreenCallback(OldShopMapFragment owner, int pageIndex) {
        this.owner = owner;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onResult(ShopMapScreenResponse response) {
        if (!HouseFormatUtils.checkResponse(response)) {
            return;
        }

        owner.showHouses(response.houses(), pageIndex);
    }
}
