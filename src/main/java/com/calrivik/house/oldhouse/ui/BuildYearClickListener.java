/*
 * Opens the build-year picker dialog when its row is tapped. The dialog gets a selection listener
 * that holds this object, so the choice can reach the owning fragment.
 */
package com.calrivik.house.oldhouse.ui;

import android.view.View;

import com.calrivik.house.widget.BuildYearPickerDialog;

class BuildYearClickListener implements View.OnClickListener {
    final OldHouseEditFragment owner;

    BuildYearClickListener(OldHouseEditFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        new BuildYearPickerDialog().show(owner.getActivity(), new BuildYearSelectListener(this));
    }
}
