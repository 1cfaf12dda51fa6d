/*
 * Handles one page of similar houses: sets the list's load-more flag from the page size and, on a
 * response passing the format check, saves the houses into the fragment's cache table at this
 * page.
 */
package com.calrivik.house.oldhouse.ui;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.CollectionUtils;
import com.hg.api.response.OldHouseSimilarListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

class SimilarListCallback implements ApiInvoker.MainThreadCallback<OldHouseSimilarListResponse> {

    final OldHouseSimilarListFragment fragment;
    final int page;

    SimilarListCallback(OldHouseSimilarListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResult(OldHouseSimilarListResponse response) {
        // a successful page shorter than 10 items is the last one
        boolean more = (!response.isSuccess() || CollectionUtils.size(response.houses()) >= 10);
        this.fragment.getListView().setHasMore(more);
        if (HouseFormatUtils.checkResponse(response)) {
            // The table name is read from the fragment so callback and list always use one table.
            JsonDaoTool.saveAll(HouseApp.getDataCache(), this.fragment.similarCacheName, response.houses(), this.page);
        }
    }

}
