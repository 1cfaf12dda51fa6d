/*
 * Serves one settings row as both login and logout, matching the label SettingActivity sets in
 * onResume. With no stored user it opens the login screen; otherwise it asks for confirmation, and
 * LogoutConfirmListener performs the logout.
 */
package com.calrivik.house.personal.ui;

import android.content.Intent;
import android.view.View;

import com.common.utils.DialogUtils;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.HousePrefs;

class LogoutClickListener implements View.OnClickListener {
    final SettingActivity activity;

    LogoutClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        if (HousePrefs.getUser() == null) {
            activity.startActivity(new Intent(activity.self(), LoginActivity.class));
        } else {
            DialogUtils.showConfirm(activity.self(), null,
                    activity.getString(R.string.sure_logout), new LogoutConfirmListener(this));
        }
    }
}
