/*
 * Opens the feedback screen from settings without a conversation id, so that screen falls back to
 * the default conversation.
 */
package com.calrivik.house.personal.ui;

import android.content.Intent;
import android.view.View;

class FeedbackClickListener implements View.OnClickListener {
    final SettingActivity activity;

    FeedbackClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.self(), FeedbackActivity.class));
    }
}
