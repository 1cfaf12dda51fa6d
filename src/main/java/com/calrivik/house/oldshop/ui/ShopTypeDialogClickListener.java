/*
 * Writes the chosen shop type into the publish fragment's shop, shows it in the type row by
 * reading it back from the shop, and closes the dialog.
 */
package com.calrivik.house.oldshop.ui;

import android.content.DialogInterface;

class ShopTypeDialogClickListener implements DialogInterface.OnClickListener{
    final ShopTypeClickListener shopTypeClick;
    final String[] types;

    ShopTypeDialogClickListener(ShopTypeClickListener shopTypeClick, String[] types) {
        this.shopTypeClick = shopTypeClick;
        this.types = types;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes the same array the dialog displayed, so it is always in range.
        shopTypeClick.publishFragment.shop.type(types[which]);
        shopTypeClick.publishFragment.typeField.editText.setText(shopTypeClick.publishFragment.shop.type());
        dialog.dismiss();
    }
}
