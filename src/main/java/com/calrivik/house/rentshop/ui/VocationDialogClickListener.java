/*
 * Applies a tapped business sector by showing its name in the sector row and storing it on the
 * shop being edited.
 */
package com.calrivik.house.rentshop.ui;

import android.content.DialogInterface;

class VocationDialogClickListener implements DialogInterface.OnClickListener {
    final VocationClickListener parentListener;
    final String[] vocationNames;

    VocationDialogClickListener(VocationClickListener parentListener, String[] vocationNames) {
        this.parentListener = parentListener;
        this.vocationNames = vocationNames;
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        // Unlike the shop-type handler, this does not call dismiss; closing the list dialog after
        // an item tap is left to AlertDialog.
        parentListener.fragment.vocationInput.editText.setText(vocationNames[position]);
        parentListener.fragment.shop.vocation(vocationNames[position]);
    }
}
