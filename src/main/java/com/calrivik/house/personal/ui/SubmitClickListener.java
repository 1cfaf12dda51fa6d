/*
 * Forwards taps on the login button to LoginActivity.submit, which validates input and chooses
 * login or registration.
 */
package com.calrivik.house.personal.ui;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final LoginActivity activity;

    SubmitClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
