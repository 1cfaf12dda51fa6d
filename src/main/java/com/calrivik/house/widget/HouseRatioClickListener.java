/*
 * OK-button handler for the ratio dialog. It joins the two picker values with a slash and passes
 * the string to the listener.
 */
package com.calrivik.house.widget;

import android.content.DialogInterface;

class HouseRatioClickListener implements DialogInterface.OnClickListener {

    final HouseRatioPicker picker;
    final HouseRatioPicker.OnHouseRatioSelectedListener listener;

    HouseRatioClickListener(HouseRatioPicker picker,
            HouseRatioPicker.OnHouseRatioSelectedListener listener) {
        this.picker = picker;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A first value of 2 and a second value of 30 give "2/30".
        String s = (new StringBuilder()).append(picker.firstPicker.getValue())
                .append("/").append(picker.secondPicker.getValue()).toString();
        if (listener != null) {
            listener.onRatioSelected(s);
        }
    }
}
