/*
 * Handles one page of community trade records: sets the list's load-more flag from the page size
 * and, on a response passing the format check, saves the records into the fragment's table.
 */
package com.calrivik.house.oldhouse.ui;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.CollectionUtils;
import com.hg.api.response.OldHouseCommunityTradeRecordListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

class TradeRecordListCallback implements ApiInvoker.MainThreadCallback<OldHouseCommunityTradeRecordListResponse> {

    final OldHouseCommunityTradeFragment fragment;
    /**
     * Passed to saveAll as the page index, the same role page plays in the other list callbacks.
     */
    final int position;

    TradeRecordListCallback(OldHouseCommunityTradeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResult(OldHouseCommunityTradeRecordListResponse response) {
        // a successful page shorter than 10 items is the last one
        boolean more = (!response.isSuccess() || CollectionUtils.size(response.records()) >= 10);
        this.fragment.getListView().setHasMore(more);
        if (HouseFormatUtils.checkResponse(response)) {
            JsonDaoTool.saveAll(HouseApp.getDataCache(), this.fragment.tableName, response.records(), position);
        }
    }

}
