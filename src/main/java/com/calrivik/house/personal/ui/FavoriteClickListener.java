/*
 * Opens the favorites list from the personal tab, but only after the app-wide login check passes.
 */
package com.calrivik.house.personal.ui;

import android.content.Intent;
import android.view.View;

import com.calrivik.house.HouseApp;
import com.calrivik.house.favorite.ui.FavoriteListActivity;

class FavoriteClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    FavoriteClickListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    @Override
    public void onClick(View v) {
        // The list is started only when ensureLoggedIn returns true; on a false result this
        // listener does nothing further.
        if (HouseApp.getInstance().ensureLoggedIn(fragment.getActivity())) {
            fragment.startActivity(new Intent(fragment.getActivity(), FavoriteListActivity.class));
        }
    }
}
