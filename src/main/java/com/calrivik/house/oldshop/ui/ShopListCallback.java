package com.calrivik.house.oldshop.ui;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.CollectionUtils;
import com.hg.api.response.ShopListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

class ShopListCallback implements ApiInvoker.MainThreadCallback<ShopListResponse> {
    final OldShopListFragment owner;
    final int page;

    ShopListCallback(OldShopListFragment f, int page){
        this.owner = f;
        this.page = page;
    }

    @Override
    public void onResult(ShopListResponse r) {
        // Only a success with fewer than 10 shops stops paging; a failure leaves it on.
        boolean hasMore = !(r.isSuccess() && CollectionUtils.size(r.shops()) < 10);
        owner.getListView().setHasMore(hasMore);
        if(HouseFormatUtils.checkResponse(r)){
            JsonDaoTool.saveAll(HouseApp.getDataCache(), owner.cacheKey, r.shops(), page);
        }
    }
}
