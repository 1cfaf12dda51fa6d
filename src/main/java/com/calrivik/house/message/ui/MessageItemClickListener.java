/*
 * Turns a tap on a message row into fragment.openMessage, passing the adapter's item at the tapped
 * position.
 */
package com.calrivik.house.message.ui;

import android.view.View;
import android.widget.AdapterView;

import com.hg.api.model.Message;

/**
 * Opens the tapped message.
 */
class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MessageListFragment fragment;

    MessageItemClickListener(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the list's adapter holds Message items.
        fragment.openMessage((Message) parent.getAdapter().getItem(position));
    }
}
