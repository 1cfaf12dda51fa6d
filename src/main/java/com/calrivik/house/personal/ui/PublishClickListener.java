/*
 * Opens the user's publish list from the personal tab only when ensureLoggedIn returns true;
 * otherwise this listener does nothing further.
 */
package com.calrivik.house.personal.ui;

import android.content.Intent;
import android.view.View;

import com.calrivik.house.HouseApp;
import com.calrivik.house.publish.ui.PublishListActivity;

class PublishClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    PublishClickListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    @Override
    public void onClick(View v) {
        if (HouseApp.getInstance().ensureLoggedIn(fragment.getActivity())) {
            fragment.startActivity(new Intent(fragment.getActivity(), PublishListActivity.class));
        }
    }
}
