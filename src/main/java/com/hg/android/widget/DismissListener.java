/*
 * Closes the picker dialog's database manager on every dismissal of that dialog, however it was
 * dismissed.
 */
package com.hg.android.widget;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {

    final CityPickDialog dialog;
    DismissListener(CityPickDialog cityPickDialog) { this.dialog = cityPickDialog; }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dialog.dbManager.close();
    }
}
