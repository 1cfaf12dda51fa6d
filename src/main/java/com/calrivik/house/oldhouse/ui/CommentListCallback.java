/*
 * Handles one page of a house's comment list. It sets the list's load-more flag from the page
 * size, and only when the response passes the format check does it save the comments into the
 * shared comment cache table.
 */
package com.calrivik.house.oldhouse.ui;

import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.CollectionUtils;
import com.hg.api.response.OldHouseCommentListResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;

class CommentListCallback implements ApiInvoker.MainThreadCallback<OldHouseCommentListResponse> {

    final OldHouseCommentListFragment fragment;
    final int page;

    CommentListCallback(OldHouseCommentListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResult(OldHouseCommentListResponse response) {
        // a successful page shorter than 10 items is the last one
        boolean more = (!response.isSuccess() || CollectionUtils.size(response.comments()) >= 10);
        this.fragment.getListView().setHasMore(more);
        if (HouseFormatUtils.checkResponse(response)) {
            // The page captured at construction goes to saveAll, tying these rows to the page that
            // was requested.
            JsonDaoTool.saveAll(HouseApp.getDataCache(), OldHouseCommentListFragment.commentCacheName, response.comments(), this.page);
        }
    }

}
