package com.calrivik.house.personal.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Hides the submit button and the agreement again when the phone no longer is the one the code
 * was sent to, so a new code must be requested first.
 */
class PhoneTextWatcher implements TextWatcher {
    final LoginActivity activity;

    PhoneTextWatcher(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.pendingPhone != null && !activity.pendingPhone.equals(s.toString())) {
            activity.loginButton.setVisibility(View.GONE);
            activity.agreementContainer.setVisibility(View.GONE);
        }
    }
}
