/*
 * From settings, opens the service agreement in the in-app web view with the same title and URL
 * that the login screen's AgreementClickListener uses.
 */
package com.calrivik.house.personal.ui;

import android.view.View;

import com.hg.android.app.WebViewActivity;
import com.calrivik.house.AppConfig;
import com.calrivik.house.general.R;

class ServiceAgreementClickListener implements View.OnClickListener {
    final SettingActivity activity;

    ServiceAgreementClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        WebViewActivity.start(activity.getString(R.string.calrivik_service_agreement), AppConfig.agreementUrl, activity.self());
    }
}
