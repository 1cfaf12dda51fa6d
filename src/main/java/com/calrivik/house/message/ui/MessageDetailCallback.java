/*
 * Handles the reply to a message-detail request. When the fragment is still attached and the
 * response passes checkResponse, the message is written back into the cache under the list's key
 * with unread set to false. It is then shown in a dialog with its title and content.
 */
package com.calrivik.house.message.ui;

import android.app.AlertDialog;

import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;
import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.api.model.Message;
import com.hg.api.response.MessageDetailResponse;
import com.hg.apilib.ApiInvoker;

/**
 * Shows the whole message and keeps it as read in the list.
 */
class MessageDetailCallback implements ApiInvoker.MainThreadCallback<MessageDetailResponse> {
    final MessageListFragment fragment;

    MessageDetailCallback(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(MessageDetailResponse response) {
        // getActivity() is null once the fragment is detached, so a late reply is dropped rather
        // than building a dialog without a context.
        if (fragment.getActivity() != null && HouseFormatUtils.checkResponse(response)) {
            Message message = response.message();
            // Updating the cached row is what hides the unread marker that bindItemView draws from
            // message.unread().
            JsonDaoTool.update(HouseApp.getDataCache(), MessageListFragment.CACHE_KEY, message.unread(false));
            new AlertDialog.Builder(fragment.getActivity())
                    .setTitle(message.title())
                    .setMessage(message.content())
                    .setPositiveButton(R.string.common_ok, null)
                    .show();
        }
    }
}
