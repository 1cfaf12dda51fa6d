/*
 * Handles one page of similar houses. It decides whether more pages may follow and, when
 * checkResponse accepts the reply, saves that page of houses to the shared cache.
 */
package com.calrivik.house.renthouse.ui;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.CollectionUtils;
import com.hg.api.response.RentHouseSimilarListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

class SimilarHouseResponseCallback implements ApiInvoker.MainThreadCallback<RentHouseSimilarListResponse> {

    final SimilarHouseFragment fragment;

    final int page;

    SimilarHouseResponseCallback(SimilarHouseFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResult(RentHouseSimilarListResponse response) {
        // A successful page with fewer than ten houses is the last one. For example, seven results
        // turn has-more off, while a failed reply leaves has-more on.
        boolean last = response.isSuccess() &&
                CollectionUtils.size(response.houses()) < 10;
        fragment.getListView().setHasMore(!last);
        if (HouseFormatUtils.checkResponse(response)) {
            // Saving under the page number lets the cache place this page among the pages already
            // loaded.
            JsonDaoTool.saveAll(HouseApp.getDataCache(), fragment.cacheName, response.houses(), page);
        }
    }
}
