/*
 * Writes the chosen business category to the vocation row and into the shop. No dismiss call is
 * made here; an AlertDialog list closes on its own when an item is tapped.
 */
package com.calrivik.house.oldshop.ui;

import android.content.DialogInterface;

class VocationDialogClickListener implements DialogInterface.OnClickListener{
    final VocationClickListener vocationClick;
    final String[] vocations;

    VocationDialogClickListener(VocationClickListener vocationClick, String[] vocations) {
        this.vocationClick = vocationClick;
        this.vocations = vocations;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        vocationClick.publishFragment.vocationField.editText.setText(vocations[which]);
        vocationClick.publishFragment.shop.vocation(vocations[which]);
    }
}
