/*
 * Handles one page of similar offices: it updates whether more pages may load and, if the response
 * passes the shared check, caches the page at its offset under the fragment's key.
 */
package com.calrivik.house.rentoffice.ui;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.CollectionUtils;
import com.hg.api.response.OfficeSimilarListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

class SimilarOfficeCallback implements ApiInvoker.MainThreadCallback<OfficeSimilarListResponse> {

    final RentOfficeSimilarFragment fragment;
    /**
     * Offset the page was requested at; it is used as the position in the cache.
     */
    final int offset;

    SimilarOfficeCallback(RentOfficeSimilarFragment fragment, int offset) {
        this.fragment = fragment;
        this.offset = offset;
    }

    @Override
    public void onResult(OfficeSimilarListResponse response) {
        // Only a successful, short page marks the end of the list
        boolean hasMore = !(response.isSuccess()
                && CollectionUtils.size(response.offices()) < 10);
        // E.g. a successful page of 4 offices gives false, while a full page of 10 or a failed
        // request gives true.
        fragment.getListView().setHasMore(hasMore);

        if (HouseFormatUtils.checkResponse(response)) {
            JsonDaoTool.saveAll(HouseApp.getDataCache(), fragment.cacheKey, response.offices(),
                    offset);
        }
    }

}
