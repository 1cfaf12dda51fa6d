/*
 * Handles a tap in the gender list. It maps the row to a numeric code, passes the row's label and
 * code to the listener, and dismisses the dialog.
 */
package com.calrivik.house.widget;

import android.content.DialogInterface;

class GenderClickListener implements DialogInterface.OnClickListener {

    final GenderPicker picker;
    final GenderPicker.OnGenderSelectedListener listener;
    final CharSequence options[];

    GenderClickListener(GenderPicker picker,
            GenderPicker.OnGenderSelectedListener listener,
            CharSequence acharsequence[]) {
        this.picker = picker;
        this.listener = listener;
        options = acharsequence;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Gender code: 1 for the first item, 2 for the second, 0 otherwise
        int i = 0;
        if (which == 0) {
            i = 1;
        } else if (which == 1) {
            i = 2;
        }
        if (listener != null) {
            // With GenderPicker's two options, picking the second yields the second label and code
            // 2.
            listener.onGenderSelected(options[which].toString(), i);
        }
        dialog.dismiss();
    }
}
