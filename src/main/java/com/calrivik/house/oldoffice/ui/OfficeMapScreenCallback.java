/*
 * Passes the houses from a map-screen response to the map fragment, together with the offset the
 * request was made for, but only when HouseFormatUtils.checkResponse accepts the response;
 * otherwise it does nothing.
 */
package com.calrivik.house.oldoffice.ui;

import com.hg.api.response.OfficeMapScreenResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.utils.HouseFormatUtils;

class OfficeMapScreenCallback implements ApiInvoker.MainThreadCallback<OfficeMapScreenResponse> {
    final OldOfficeMapFragment owner;
    final int offset;

    OfficeMapScreenCallback(OldOfficeMapFragment owner, int offset) {
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public void onResult(OfficeMapScreenResponse response) {
        if (HouseFormatUtils.checkResponse(response)) {
            owner.showHouses(response.houses(), offset);
        }
    }
}
