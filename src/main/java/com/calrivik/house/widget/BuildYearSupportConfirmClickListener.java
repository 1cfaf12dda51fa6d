/*
 * Positive-button handler for BuildYearSupportDialog. It reports the year shown on that dialog's
 * picker to the BuildYearSupportListener.
 */
package com.calrivik.house.widget;

import android.content.DialogInterface;

class BuildYearSupportConfirmClickListener implements DialogInterface.OnClickListener {
    final BuildYearSupportDialog dialog;
    final BuildYearSupportDialog.BuildYearSupportListener listener;

    BuildYearSupportConfirmClickListener(BuildYearSupportDialog dialog, BuildYearSupportDialog.BuildYearSupportListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        // this.dialog is the owning year dialog, not the DialogInterface parameter that shadows
        // it.
        listener.onYearSelected(this.dialog.picker.getValue());
    }
}
