package com.calrivik.house.message.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;
import com.hg.android.jsonorm.JsonDaoTool;
import com.hg.android.jsonorm.ui.PagedMultiChoiceFragment;
import com.hg.android.utils.ViewFinder;
import com.hg.api.MessageApi;
import com.hg.api.model.Message;

/**
 * Pages of the user's messages, cached; a tap opens one, several can be deleted at once.
 */
public class MessageListFragment extends PagedMultiChoiceFragment<Message> {

    static final String CACHE_KEY = "message_def";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.setupList(savedInstanceState, HouseApp.getDataCache(), CACHE_KEY, Message.class);
        getListView().getListView().setOnItemClickListener(new MessageItemClickListener(this));
        loadPage(0);
    }

    @Override
    public void loadPage(int offset) {
        // The page size of 10 must match the end check in MessageListCallback.
        MessageApi.getMessages(offset, 10, new MessageListCallback(this, offset));
    }

    @Override
    public View createItemView(Context context, Message message, ViewGroup parent) {
        return View.inflate(context, R.layout.listitem_message, null);
    }

    @Override
    public void bindItemView(View view, Context context, Message message, int position) {
        ViewFinder.findTextView(view, R.id.tv_title).setText(message.title());
        ViewFinder.findTextView(view, R.id.tv_content).setText(message.preview());
        ViewFinder.findTextView(view, R.id.tv_time).setText(HouseFormatUtils.formatDateTime(message.createTime()));
        ViewFinder.findView(view, R.id.tv_unread).setVisibility(message.unread() ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens a message: the server marks it read.
     */
    void openMessage(Message message) {
        MessageApi.getMessage(message.id(), new MessageDetailCallback(this));
    }

    @Override
    public void deleteItem(Message message) {
        // Runs on the delete thread; the cached row goes only when the server deleted it.
        if (HouseFormatUtils.checkResponse(MessageApi.deleteMessage(message.id()))) {
            JsonDaoTool.delete(HouseApp.getDataCache(), CACHE_KEY, message);
        }
    }
}
