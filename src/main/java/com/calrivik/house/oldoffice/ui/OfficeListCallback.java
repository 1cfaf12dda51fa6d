/*
 * Handles one page of the main office list response: it sets whether the list may load more, then
 * caches that page's offices under the list fragment's cache name.
 */
package com.calrivik.house.oldoffice.ui;

import com.hg.api.response.OfficeListResponse;
import com.hg.apilib.ApiInvoker;
import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.CollectionUtils;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

/**
 * 写字楼列表响应对象监听
 */
class OfficeListCallback implements ApiInvoker.MainThreadCallback<OfficeListResponse> {
    final OldOfficeListFragment fragment;
    final int page;

    OfficeListCallback(OldOfficeListFragment fragment, int page) {
        this.fragment =fragment;
        this.page =page;
    }

    @Override
    public void onResult(OfficeListResponse response) {
        // Paging stays open unless a successful response holds fewer than 10 offices, the count
        // requested in loadPage; e.g. 3 offices closes it, while 10 offices or a failed response
        // keeps it open.
        boolean hasMore = true;
        if (response.isSuccess()) {
            if (CollectionUtils.size(response.offices()) < 10) {
                hasMore = false;
            }
        }
        fragment.getListView().setHasMore(hasMore);
        if (HouseFormatUtils.checkResponse(response)) {
            JsonDaoTool.saveAll(HouseApp.getDataCache(), fragment.cacheName, response.offices(), page);
        }
    }
}
