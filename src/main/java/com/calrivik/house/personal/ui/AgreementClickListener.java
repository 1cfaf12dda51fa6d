/*
 * On the login screen, opens the service agreement in the in-app web view when its link text is
 * tapped, so the user can read it before ticking the agreement box.
 */
package com.calrivik.house.personal.ui;

import android.view.View;

import com.hg.android.app.WebViewActivity;
import com.calrivik.house.AppConfig;
import com.calrivik.house.general.R;

class AgreementClickListener implements View.OnClickListener {
    final LoginActivity activity;

    AgreementClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        WebViewActivity.start(activity.getString(R.string.calrivik_service_agreement), AppConfig.agreementUrl, activity.self());
    }
}
