/*
 * Sends taps on the personal tab's header to the profile screen when a user is stored, or to login
 * otherwise; the check runs on each click, so it follows the current login state.
 */
package com.calrivik.house.personal.ui;

import android.content.Intent;
import android.view.View;

import com.calrivik.house.utils.HousePrefs;

class UserCenterClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    UserCenterClickListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    @Override
    public void onClick(View v) {
        if (HousePrefs.getUser() != null) {
            fragment.startActivity(new Intent(fragment.getActivity(), MyProfileActivity.class));
        } else {
            fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
        }
    }
}
