/*
 * Treats the button's selected state as the push on/off flag: each tap flips it and saves the new
 * value, which SettingActivity reads back when it builds the switch.
 */
package com.calrivik.house.personal.ui;

import android.view.View;

import com.calrivik.house.utils.HousePrefs;

class PushSwitchListener implements View.OnClickListener {
    final SettingActivity activity;

    PushSwitchListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
        HousePrefs.setPushSwitchOn(v.isSelected());
    }
}
