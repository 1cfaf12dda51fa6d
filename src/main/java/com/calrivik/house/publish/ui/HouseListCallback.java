/*
 * Handles one page of the user's listings on the main thread. It tells the list whether more pages
 * exist and, when the response passes checkResponse, saves that page's houses into the data cache
 * under the fragment's key.
 */
package com.calrivik.house.publish.ui;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.CollectionUtils;
import com.hg.api.response.MyHouseListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

class HouseListCallback implements ApiInvoker.MainThreadCallback<MyHouseListResponse> {

    final PublishHouseFragment fragment;
    final int page;

    HouseListCallback(PublishHouseFragment fragment, int page) {
        super();
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResult(MyHouseListResponse resp) {
        boolean hasReachEnd = false;
        if (resp.isSuccess()) {
            int size = CollectionUtils.size(resp.houses());
            // Pages are requested 10 at a time, so a page of fewer than 10 rows (for example 7)
            // marks the end. A failed response leaves hasReachEnd false, so the list still offers
            // more.
            hasReachEnd = size < 10;
        }
        fragment.getListView().setHasMore(!hasReachEnd);
        if (HouseFormatUtils.checkResponse(resp)) {
            JsonDaoTool.saveAll(HouseApp.getDataCache(), PublishHouseFragment.cacheKey(fragment.pageType),
                    resp.houses(), page);
        }
    }
}
