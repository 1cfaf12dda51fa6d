/*
 * Item handler for DecorateTypeSupportDialog. The tapped index picks the matching type string,
 * which goes to the listener if one is set, and then the dialog closes.
 */
package com.calrivik.house.widget;

import android.content.DialogInterface;

class DecorateTypeSupportClickListener implements DialogInterface.OnClickListener {
    final DecorateTypeSupportDialog dialog;
    final DecorateTypeSupportDialog.DecorateTypeSupportListener listener;
    final String[] types;

    DecorateTypeSupportClickListener(DecorateTypeSupportDialog dialog, DecorateTypeSupportDialog.DecorateTypeSupportListener listener, String[] types) {
        this.dialog = dialog;
        this.listener = listener;
        this.types = types;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            // The index is valid because types is the very array the dialog passed to setItems.
            listener.onSelected(types[which]);
        }
        dialog.dismiss();
    }
}
