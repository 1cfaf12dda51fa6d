/*
 * Item handler for ShopTypeDialog. The tapped index picks the matching shop type name, which goes
 * to the listener if one is set, and then the dialog closes.
 */
package com.calrivik.house.widget;

import android.content.DialogInterface;

class ShopTypeClickListener implements DialogInterface.OnClickListener {
    final ShopTypeDialog dialog;
    final ShopTypeDialog.ShopTypeListener listener;
    final String[] types;

    ShopTypeClickListener(ShopTypeDialog dialog, ShopTypeDialog.ShopTypeListener listener, String[] types) {
        this.dialog = dialog;
        this.listener = listener;
        this.types = types;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            // The index is valid because types is the same array the dialog passed to setItems.
            listener.onSelected(types[which]);
        }
        dialog.dismiss();
    }
}
