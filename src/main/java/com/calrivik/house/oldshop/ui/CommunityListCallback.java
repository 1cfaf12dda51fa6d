/*
 * Receives one page of community shops on the main thread, sets the fragment's load-more flag, and
 * when the response passes the shared check saves the shops to the data cache at that page under
 * the fragment's cache key.
 */
package com.calrivik.house.oldshop.ui;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.CollectionUtils;
import com.hg.api.response.ShopListByCommunityResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

class CommunityListCallback implements ApiInvoker.MainThreadCallback<ShopListByCommunityResponse> {
    final OldShopCommunityListFragment fragment;
    final int page;

    CommunityListCallback(OldShopCommunityListFragment fragment, int page){
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResult(ShopListByCommunityResponse r) {
        // Only a successful reply with fewer than 10 shops ends paging, e.g. 7 shops gives false;
        // a failed reply leaves it true.
        boolean hasMore = !(r.isSuccess() && CollectionUtils.size(r.shops()) < 10);
        fragment.getListView().setHasMore(hasMore);
        if(HouseFormatUtils.checkResponse(r)){
            JsonDaoTool.saveAll(HouseApp.getDataCache(), fragment.cacheKey, r.shops(), page);
        }
    }
}
