/*
 * Opens the settings screen from the personal tab without a login check, since settings offers
 * login itself when no user is stored.
 */
package com.calrivik.house.personal.ui;

import android.content.Intent;
import android.view.View;

class SettingClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    SettingClickListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), SettingActivity.class));
    }
}
