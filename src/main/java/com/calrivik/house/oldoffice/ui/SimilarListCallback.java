package com.calrivik.house.oldoffice.ui;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.CollectionUtils;
import com.hg.api.response.OfficeSimilarListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

/**
 * Stores one page of similar offices into the cache used by OldOfficeSimilarListFragment and tells
 * the list whether more pages exist.
 */
class SimilarListCallback implements ApiInvoker.MainThreadCallback<OfficeSimilarListResponse> {
    final OldOfficeSimilarListFragment fragment;
    /**
     * The page number given to loadPage, used as the save offset.
     */
    final int offset;

    SimilarListCallback(OldOfficeSimilarListFragment fragment, int offset) {
        this.fragment = fragment;
        this.offset = offset;
    }

    @Override
    public void onResult(OfficeSimilarListResponse response) {
        // a successful page shorter than the page size is the last one
        boolean end = response.isSuccess() && CollectionUtils.size(response.offices()) < 10;
        // For example a page of 7 offices ends paging while 10 leaves it open; a failed response
        // never sets end, so the list still reports more after an error.
        fragment.getListView().setHasMore(!end);
        if (HouseFormatUtils.checkResponse(response)) {
            JsonDaoTool.saveAll(HouseApp.getDataCache(), fragment.cacheKey, response.offices(), offset);
        }
    }
}
