/*
 * Handles one page of similar shops for the list fragment. It updates whether more pages may be
 * loaded and, on an accepted response, saves the shops into the fragment's cache bucket starting
 * at the requested offset.
 */
package com.calrivik.house.oldshop.ui;

import com.hg.android.utils.CollectionUtils;
import com.hg.api.response.ShopSimilarListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;
import com.hg.android.jsonorm.JsonDaoTool;

class SimilarShopListCallback implements ApiInvoker.MainThreadCallback<ShopSimilarListResponse> {
    final OldShopSimilarListFragment fragment;
    final int offset;

    SimilarShopListCallback(OldShopSimilarListFragment fragment, int offset) {
        this.fragment = fragment;
        this.offset = offset;
    }

    @Override
    public void onResult(ShopSimilarListResponse listResponse) {
        // a successful page with fewer than 10 shops is the last one
        boolean noMore = listResponse.isSuccess() && CollectionUtils.size(listResponse.shops()) < 10;
        // A failed request leaves hasMore true, so paging can try again. A successful page of 7
        // shops sets it false, while a page of exactly 10 keeps it true.
        fragment.getListView().setHasMore(!noMore);
        if (HouseFormatUtils.checkResponse(listResponse)) {
            JsonDaoTool.saveAll(HouseApp.getDataCache(), fragment.cacheKey, listResponse.shops(), offset);
        }
    }
}
