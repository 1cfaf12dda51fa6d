/*
 * Handles taps on the payment row by showing a list dialog built from the rent_payways string
 * array.
 */
package com.calrivik.house.renthouse.ui;

import android.app.AlertDialog;
import android.view.View;

import com.calrivik.house.general.R;

class PayWayClickListener implements View.OnClickListener {

    final RentHouseEditFragment fragment;

    PayWayClickListener(RentHouseEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final String[] payWays = fragment.getResources().getStringArray(R.array.rent_payways);
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle("选择支付方式")
                .setItems(payWays, new PayWayDialogListener(this, payWays))
                .create().show();
    }

}
