/*
 * Forwards taps on the check-for-update row to SettingActivity.checkUpdate, which runs the whole
 * check.
 */
package com.calrivik.house.personal.ui;

import android.view.View;

class UpdateClickListener implements View.OnClickListener {
    final SettingActivity activity;

    UpdateClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        activity.checkUpdate();
    }
}
