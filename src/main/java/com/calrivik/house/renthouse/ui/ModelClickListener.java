/*
 * Handles taps on the layout row by opening the house model picker, with ModelPickCallback
 * receiving the result.
 */
package com.calrivik.house.renthouse.ui;

import android.view.View;

import com.calrivik.house.widget.HouseModelPicker;

class ModelClickListener implements View.OnClickListener {

    final RentHouseEditFragment fragment;

    ModelClickListener(RentHouseEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new HouseModelPicker().showHouseModelDialog(fragment.getActivity(), new ModelPickCallback(this));
    }

}
