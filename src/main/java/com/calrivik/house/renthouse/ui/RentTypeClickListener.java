/*
 * Handles taps on the rent type row by showing a two-item list dialog whose choice goes to
 * RentTypeDialogListener.
 */
package com.calrivik.house.renthouse.ui;

import android.app.AlertDialog;
import android.view.View;

class RentTypeClickListener implements View.OnClickListener {

    final RentHouseEditFragment fragment;

    RentTypeClickListener(RentHouseEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The names and codes arrays are index-aligned. The second name maps to code 1, and
        // validateForm rejects only the initial -1.
        final String[] rentTypeNames = new String[]{"整租","合租"};
        final int[] rentTypeCodes = new int[]{0,1};
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle("请选择租赁方式")
                .setItems(rentTypeNames, new RentTypeDialogListener(this, rentTypeCodes, rentTypeNames))
                .create().show();
    }

}
