/*
 * Opens the ratio picker when the ratio row is tapped. RatioPickHandler stores the picked ratio on
 * house and shows it formatted in the row.
 */
package com.calrivik.house.oldhouse.ui;

import android.view.View;

import com.calrivik.house.widget.HouseRatioPicker;

class RatioClickListener implements View.OnClickListener {
    final OldHouseEditFragment owner;

    RatioClickListener(OldHouseEditFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        new HouseRatioPicker().showRatioDialog(owner.getActivity(), new RatioPickHandler(this));
    }
}
