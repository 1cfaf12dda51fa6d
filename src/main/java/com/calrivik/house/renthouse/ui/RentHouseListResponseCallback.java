/*
 * Handles one page of city-wide rent house results. It sets the list's has-more flag from the page
 * size and, when checkResponse accepts the response, saves the houses into the fragment's cache
 * slot at the offset that was requested.
 */
package com.calrivik.house.renthouse.ui;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.CollectionUtils;
import com.hg.api.response.RentHouseListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

class RentHouseListResponseCallback implements ApiInvoker.MainThreadCallback<RentHouseListResponse> {
    final RentHouseListFragment fragment;
    final int offset;

    RentHouseListResponseCallback(RentHouseListFragment fragment, int offset) {
        this.fragment = fragment;
        this.offset = offset;
    }

    @Override
    public void onResult(RentHouseListResponse response) {
        // A successful page with fewer than 10 houses (e.g. 3) marks the list as ended, while
        // exactly 10 keeps it open; a failed response leaves isShort false, so the list still
        // reports more pages.
        boolean isShort = false;
        if (response.isSuccess()) {
            int count = CollectionUtils.size(response.houses());
            if (count < 10) {
                isShort = true;
            }
        }
        fragment.getListView().setHasMore(!isShort);

        if (HouseFormatUtils.checkResponse(response)) {
            JsonDaoTool. saveAll (HouseApp.getDataCache(),fragment.cacheName, response. houses(), offset);
        }
    }
}
