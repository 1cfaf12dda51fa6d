/*
 * Handles taps on the orientation row by opening the direction picker. The pick callback reaches
 * the edit fragment through this listener.
 */
package com.calrivik.house.renthouse.ui;

import android.view.View;

import com.calrivik.house.widget.DirectionPickerDialog;

class DirectionClickListener implements View.OnClickListener {

    final RentHouseEditFragment fragment;

    DirectionClickListener(RentHouseEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new DirectionPickerDialog().show(fragment.getActivity(), new DirectionPickCallback(this));
    }

}
