package com.calrivik.house.rentoffice.ui;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.CollectionUtils;
import com.hg.api.response.OfficeListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

/**
 * Handles one page of the office list. The position given at request time is passed to
 * JsonDaoTool.saveAll along with the owner's cache key.
 */
class OfficeListCallback implements ApiInvoker.MainThreadCallback<OfficeListResponse> {
    final int position;
    final RentOfficeListFragment owner;

    OfficeListCallback(RentOfficeListFragment owner, int position) {
        this.owner=owner;
        this.position=position;
    }
    @Override
    public void onResult(OfficeListResponse officeListResponse) {
        // A successful page with fewer than 10 offices counts as the last page. A failed response
        // never counts as finished, so load-more stays on.
        boolean finished = officeListResponse.isSuccess() && CollectionUtils.size(officeListResponse.offices()) < 10;
        owner.setHasMore(!finished);
        if(HouseFormatUtils.checkResponse(officeListResponse)) {
            // The page is saved to the cache only when checkResponse accepts the response.
            JsonDaoTool.saveAll(HouseApp.getDataCache(), owner.cacheKey, officeListResponse.offices(), position);
        }
    }
}
