/*
 * Delivers a map screen reply on the main thread. When checkResponse accepts the reply, its houses
 * go to the map fragment's showHouses together with the number given at construction.
 * OldHouseMapFragment supplies the zoom level as that number.
 */
package com.calrivik.house.oldhouse.ui;

import com.hg.api.response.OldHouseMapScreenResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.utils.HouseFormatUtils;

class OldHouseMapScreenResponseCallback implements ApiInvoker.MainThreadCallback<OldHouseMapScreenResponse> {
    private final OldHouseMapFragment owner;
    private final int page;

    OldHouseMapScreenResponseCallback(OldHouseMapFragment owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public void onResult(OldHouseMapScreenResponse oldHouseMapScreenResponse) {
        if (HouseFormatUtils.checkResponse(oldHouseMapScreenResponse)) {
            owner.showHouses(oldHouseMapScreenResponse.houses(), page);
        }
    }
}
