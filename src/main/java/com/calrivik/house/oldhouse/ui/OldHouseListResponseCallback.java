/*
 * Handles one page of the house list reply on the main thread. It first tells the list view
 * whether more pages can be loaded, based on the size of the reply. Then, if the reply passes
 * checkResponse, it saves the houses into the data cache under the fragment's cacheKey at the
 * requested page.
 */
package com.calrivik.house.oldhouse.ui;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.CollectionUtils;
import com.hg.api.response.OldHouseListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

class OldHouseListResponseCallback implements ApiInvoker.MainThreadCallback<OldHouseListResponse> {
    private final OldHouseListFragment owner;
    private final int page;

    OldHouseListResponseCallback(OldHouseListFragment owner, int page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public void onResult(OldHouseListResponse oldHouseListResponse) {
        // A failed reply leaves hasNext true, so the list still offers to load more. Only a
        // successful reply with fewer than 10 houses, for example 7, ends paging.
        boolean hasNext = true;
        if (oldHouseListResponse.isSuccess()) {
            if (CollectionUtils.size(oldHouseListResponse.houses()) < 10) {
                hasNext = false;
            }
        }
        owner.getListView().setHasMore(hasNext);

        if (HouseFormatUtils.checkResponse(oldHouseListResponse)) {
            JsonDaoTool.saveAll(HouseApp.getDataCache(), owner.cacheKey, oldHouseListResponse.houses(), page);
        }
    }
}
