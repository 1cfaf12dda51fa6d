/*
 * A click listener on the form's code button that calls PublishFormFragment.sendVerifyCode, which
 * checks the contact phone before requesting the SMS code.
 */
package com.calrivik.house.publish.ui;

import android.view.View;

/**
 * Forwards the send-code tap to the form.
 */
class FormCodeClickListener implements View.OnClickListener {
    final PublishFormFragment fragment;

    FormCodeClickListener(PublishFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendVerifyCode();
    }
}
