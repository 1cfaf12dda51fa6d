/*
 * Positive-button handler for BuildYearPickerDialog. It reports the year shown on the dialog's
 * picker to the BuildYearListener.
 */
package com.calrivik.house.widget;

import android.content.DialogInterface;

class BuildYearConfirmClickListener implements DialogInterface.OnClickListener {
    final BuildYearPickerDialog dialog;
    final BuildYearPickerDialog.BuildYearListener listener;

    BuildYearConfirmClickListener(BuildYearPickerDialog dialog, BuildYearPickerDialog.BuildYearListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        // this.dialog is the owning picker dialog, not the DialogInterface parameter that shadows
        // it.
        listener.onYearSelected(this.dialog.picker.getValue());
    }
}
