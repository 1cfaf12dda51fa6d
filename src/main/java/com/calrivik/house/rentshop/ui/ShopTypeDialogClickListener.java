/*
 * Applies a tapped shop type: stores the name on the shop, shows it in the type row and closes the
 * dialog.
 */
package com.calrivik.house.rentshop.ui;

import android.content.DialogInterface;

class ShopTypeDialogClickListener implements DialogInterface.OnClickListener {
    final ShopTypeClickListener parentListener;
    final String[] typeNames;

    ShopTypeDialogClickListener(ShopTypeClickListener parentListener, String[] typeNames) {
        this.parentListener = parentListener;
        this.typeNames = typeNames;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        // The dialog was built from this same array, so position is always a valid index into
        // typeNames.
        parentListener.fragment.shop.type(typeNames[position]);
        parentListener.fragment.typeInput.editText.setText(parentListener.fragment.shop.type());
        dialogInterface.dismiss();
    }
}
