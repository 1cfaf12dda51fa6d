/*
 * Opens the in-app web page for the about section when a settings row is tapped, titled with the
 * about string and loading the configured about-us URL.
 */
package com.calrivik.house.personal.ui;

import android.view.View;

import com.hg.android.app.WebViewActivity;
import com.calrivik.house.AppConfig;
import com.calrivik.house.general.R;

class AboutClickListener implements View.OnClickListener {
    final SettingActivity activity;

    AboutClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        WebViewActivity.start(activity.getString(R.string.about_calrivik), AppConfig.aboutUsUrl, activity.self());
    }
}
