/*
 * Opens the message list from the personal tab only when ensureLoggedIn returns true; otherwise
 * this listener does nothing further.
 */
package com.calrivik.house.personal.ui;

import android.content.Intent;
import android.view.View;

import com.calrivik.house.HouseApp;
import com.calrivik.house.message.ui.MessageListActivity;

class MessageClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    MessageClickListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    @Override
    public void onClick(View v) {
        if (HouseApp.getInstance().ensureLoggedIn(fragment.getActivity())) {
            fragment.startActivity(new Intent(fragment.getActivity(), MessageListActivity.class));
        }
    }
}
