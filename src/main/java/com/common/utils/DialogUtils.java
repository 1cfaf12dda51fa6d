/*
 * Builds and shows a two-button confirmation dialog that uses the platform's OK and Cancel labels.
 */
package com.common.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Shows a confirm dialog: OK runs the listener, Cancel only closes it.
 */
public class DialogUtils {

    public static void showConfirm(Context context, CharSequence title, CharSequence message,
            DialogInterface.OnClickListener onOk) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(android.R.string.ok, onOk)
                .setNegativeButton(android.R.string.cancel, null);
        // A null title leaves the dialog showing the message alone, with no title area.
        if (title != null) {
            builder.setTitle(title);
        }
        builder.show();
    }
}
