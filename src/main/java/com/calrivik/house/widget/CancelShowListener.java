package com.calrivik.house.widget;

import android.content.DialogInterface;

class CancelShowListener implements DialogInterface.OnCancelListener {

    final AreaPickerDialog outer;

    CancelShowListener(AreaPickerDialog areapickerdialog) {
        outer = areapickerdialog;
    }

    @Override
    public void onCancel(DialogInterface dialoginterface) {
        // Cancelling the sub-area dialog shows areaDialog again.
        outer.areaDialog.show();
    }
}
