/*
 * Opens a new BuildYearSupportDialog over the edit fragment's activity on each click; the chosen
 * year returns through YearPickCallback.
 */
package com.calrivik.house.oldhouse.ui;

import android.view.View;

import com.calrivik.house.widget.BuildYearSupportDialog;

class YearPickClickListener implements View.OnClickListener {

    final OldHouseEditFragment fragment;

    YearPickClickListener(OldHouseEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BuildYearSupportDialog dialog = new BuildYearSupportDialog();
        dialog.show(this.fragment.getActivity(), new YearPickCallback(this));
    }

}
