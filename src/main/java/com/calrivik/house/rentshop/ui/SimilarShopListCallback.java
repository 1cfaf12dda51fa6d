/*
 * Handles one page of similar shops. It decides whether more pages remain and, on success, saves
 * the page into the fragment's cache table under its page index.
 */
package com.calrivik.house.rentshop.ui;

import com.hg.android.utils.CollectionUtils;
import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.api.response.ShopSimilarListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

class SimilarShopListCallback implements ApiInvoker.MainThreadCallback<ShopSimilarListResponse> {
    final SimilarShopListFragment fragment;
    final int pageIndex;

    SimilarShopListCallback(SimilarShopListFragment fragment, int pageIndex) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onResult(ShopSimilarListResponse response) {
        // A successful page with fewer than 10 shops ends paging; for example, 7 results means no
        // more pages. A full page of 10, or a failed request, keeps hasMore true.
        boolean loadComplete = response.isSuccess()
                && CollectionUtils.size(response.shops()) < 10;
        fragment.getListView().setHasMore(!loadComplete);
        if (HouseFormatUtils.checkResponse(response)) {
            JsonDaoTool.saveAll(HouseApp.getDataCache(), fragment.cacheTableName, response.shops(), pageIndex);
        }
    }
}
