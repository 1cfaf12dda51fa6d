package com.calrivik.house.widget;

import android.content.DialogInterface;

class HouseRatioClickListener implements DialogInterface.OnClickListener {

    final HouseRatioPicker picker;
    final HouseRatioPicker.OnHouseRatioSelectedListener listener;

    HouseRatioClickListener(HouseRatioPicker houseratiopicker,
            HouseRatioPicker.OnHouseRatioSelectedListener onhouseratioselectedlistener) {
        picker = houseratiopicker;
        listener = onhouseratioselectedlistener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int which) {
        // Builds "first/second", so 2 and 15 give "2/15".
        String s = (new StringBuilder()).append(picker.firstPicker.getValue())
                .append("/").append(picker.secondPicker.getValue()).toString();
        if (listener != null) {
            listener.onRatioSelected(s);
        }
    }
}
