/*
 * Opens a new house-model picker over the fragment's activity on each click and hands it a
 * callback holding this listener, which is how the pick reaches the fragment.
 */
package com.calrivik.house.oldhouse.ui;

import android.view.View;

import com.calrivik.house.widget.HouseModelPicker;

class CommunityPickClickListener implements View.OnClickListener {

    final OldHouseEditFragment fragment;

    CommunityPickClickListener(OldHouseEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HouseModelPicker dialog = new HouseModelPicker();
        dialog.showHouseModelDialog(this.fragment.getActivity(), new CommunityPickCallback(this));
    }

}
