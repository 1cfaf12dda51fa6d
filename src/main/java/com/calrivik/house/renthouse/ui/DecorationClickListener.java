/*
 * Handles taps on the decoration row by opening the decoration-type dialog. The dialog's callback
 * receives this listener so it can reach the edit fragment.
 */
package com.calrivik.house.renthouse.ui;

import android.view.View;

import com.calrivik.house.widget.DecorateTypeSupportDialog;

class DecorationClickListener implements View.OnClickListener {

    final RentHouseEditFragment fragment;

    DecorationClickListener(RentHouseEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens the decoration dialog. DecorationPickCallback stores the pick.
        new DecorateTypeSupportDialog().show(fragment.getActivity(), new DecorationPickCallback(this));
    }

}
