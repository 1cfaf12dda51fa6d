/*
 * Handles the response for one page of a community's office list: it tells the fragment's list
 * whether another page may follow, then stores that page's offices in the data cache under the
 * fragment's cache name.
 */
package com.calrivik.house.oldoffice.ui;

import com.hg.api.response.OfficeListByCommunityResponse;
import com.hg.apilib.ApiInvoker;
import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.CollectionUtils;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

/**
 * 写字楼列表响应对象监听
 */
class CommunityOfficesCallback implements ApiInvoker.MainThreadCallback<OfficeListByCommunityResponse> {
    final OldOfficeCommunityFragment fragment;
    final int page;

    CommunityOfficesCallback(OldOfficeCommunityFragment fragment,int page) {
        this.fragment =fragment;
        this.page =page;
    }

    @Override
    public void onResult(OfficeListByCommunityResponse response) {
        // More pages are assumed unless a successful response holds fewer than 10 offices, the
        // page size requested; e.g. 7 offices ends paging, while 10 offices or a failed response
        // keeps it open.
        boolean hasMore = true;
        if (response.isSuccess()) {
            if (CollectionUtils.size(response.offices()) < 10) {
                hasMore = false;
            }
        }
        fragment.getListView().setHasMore(hasMore);
        if (HouseFormatUtils.checkResponse(response)) {
            // Offices are stored only when the response check passes, together with this
            // callback's page number.
            JsonDaoTool.saveAll(HouseApp.getDataCache(), fragment.cacheName, response.offices(), page);
        }
    }
}
