/*
 * Handles the SMS code reply: it always closes the progress dialog, and on success tells
 * LoginActivity whether the phone is registered, which sets the submit button's label and whether
 * the agreement row shows. It also keeps the phone in pendingPhone, moves focus to the code field
 * and starts the 60-second resend countdown.
 */
package com.calrivik.house.personal.ui;

import android.view.View;

import com.hg.api.response.CommonGetSmsVerifyCodeResponse;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HouseFormatUtils;

class VerifyCodeCallback implements ApiInvoker.MainThreadCallback<CommonGetSmsVerifyCodeResponse> {
    final LoginActivity activity;
    final String phone;

    VerifyCodeCallback(LoginActivity loginActivity, String phone) {
        this.activity = loginActivity;
        this.phone = phone;
    }

    @Override
    public void onResult(CommonGetSmsVerifyCodeResponse response) {
        activity.dismissProgress();
        // When the check fails nothing else changes, so the submit button stays hidden and the
        // send button stays enabled for another try.
        if (HouseFormatUtils.checkResponse(response)) {
            // submit reads this flag to choose login or registration, so it is set before the
            // button becomes visible below.
            activity.registered = response.isRegistered();
            activity.codeInput.requestFocus();
            activity.pendingPhone = phone;
            if (activity.registered) {
                activity.loginButton.setText(R.string.login);
                activity.loginButton.setVisibility(View.VISIBLE);
                activity.agreementContainer.setVisibility(View.GONE);
            } else {
                activity.agreementContainer.setVisibility(View.VISIBLE);
                activity.loginButton.setText(R.string.register_then_login);
                activity.loginButton.setVisibility(View.VISIBLE);
            }
            new LoginActivity.VerifyCodeTimer(activity.sendCodeButton).start();
        }
    }
}
