/*
 * Handles one page of the message list, requested at offset. It updates the list's has-more flag
 * and, when the response passes checkResponse, saves the page into the cache at that offset.
 */
package com.calrivik.house.message.ui;

import com.calrivik.house.HouseApp;
import com.calrivik.house.utils.HouseFormatUtils;
import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.utils.CollectionUtils;
import com.hg.api.response.MessageListResponse;
import com.hg.apilib.ApiInvoker;

/**
 * Saves a page of messages at the offset it was asked for; fewer than 10 ends the paging.
 */
class MessageListCallback implements ApiInvoker.MainThreadCallback<MessageListResponse> {
    final MessageListFragment fragment;
    final int offset;

    MessageListCallback(MessageListFragment fragment, int offset) {
        this.fragment = fragment;
        this.offset = offset;
    }

    @Override
    public void onResult(MessageListResponse response) {
        // Paging stops only for a successful page of fewer than 10 messages; a failed request
        // leaves has-more true. For example, 7 messages give false and 10 give true.
        fragment.getListView().setHasMore(!(response.isSuccess() && CollectionUtils.size(response.messages()) < 10));
        if (HouseFormatUtils.checkResponse(response)) {
            JsonDaoTool.saveAll(HouseApp.getDataCache(), MessageListFragment.CACHE_KEY, response.messages(), offset);
        }
    }
}
