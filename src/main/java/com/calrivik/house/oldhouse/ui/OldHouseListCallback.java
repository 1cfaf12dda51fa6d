package com.calrivik.house.oldhouse.ui;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.CollectionUtils;
import com.hg.api.response.OldHouseListByCommunityResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

/**
 * Handles one page of community old-house results; offset is the position the page was requested
 * from and is passed on to the cache save.
 */
class OldHouseListCallback implements ApiInvoker.MainThreadCallback<OldHouseListByCommunityResponse>{

    final OldHouseCommunityListFragment owner;
    final int offset;

    OldHouseListCallback(OldHouseCommunityListFragment owner, int offset) {
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public void onResult(OldHouseListByCommunityResponse response) {
        // a page shorter than 10 items means there is nothing more to load
        boolean noMore = response.isSuccess()
                && CollectionUtils.size(response.houses()) < 10;
        // A failed response leaves noMore false, so loading more stays on.
        owner.getListView().setHasMore(!noMore);

        // Only responses that pass checkResponse are cached; a failed page stores nothing.
        if (HouseFormatUtils.checkResponse(response)) {
            JsonDaoTool.saveAll(HouseApp.getDataCache(), owner.communityCacheName, response.houses(), offset);
        }
    }
}
