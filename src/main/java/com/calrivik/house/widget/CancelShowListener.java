/*
 * When a dialog is canceled, this shows the picker's areaDialog again, so cancelling returns to
 * areaDialog.
 */
package com.calrivik.house.widget;

import android.content.DialogInterface;

class CancelShowListener implements DialogInterface.OnCancelListener {

    final AreaPickerDialog outer;

    CancelShowListener(AreaPickerDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        outer.areaDialog.show();
    }
}
