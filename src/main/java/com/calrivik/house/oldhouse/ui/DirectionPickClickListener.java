/*
 * Creates a new direction picker over the edit fragment's activity on each click, passing
 * DirectionPickCallback so the selection is written back to that fragment.
 */
package com.calrivik.house.oldhouse.ui;

import android.view.View;

import com.calrivik.house.widget.DirectionPickerDialog;

class DirectionPickClickListener implements View.OnClickListener {

    final OldHouseEditFragment fragment;

    DirectionPickClickListener(OldHouseEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DirectionPickerDialog dialog = new DirectionPickerDialog();
        dialog.show(this.fragment.getActivity(), new DirectionPickCallback(this));
    }

}
