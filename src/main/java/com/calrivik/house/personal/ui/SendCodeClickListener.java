/*
 * Forwards taps on the send-code button to LoginActivity.sendVerifyCode, which validates and sends
 * the request.
 */
package com.calrivik.house.personal.ui;

import android.view.View;

class SendCodeClickListener implements View.OnClickListener {
    final LoginActivity activity;

    SendCodeClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        activity.sendVerifyCode();
    }
}
