/*
 * Item handler for DecorateTypeDialog. The tapped index picks the matching type string, which goes
 * to the listener if one is set, and then the dialog closes.
 */
package com.calrivik.house.widget;

import android.content.DialogInterface;

class DecorateTypeClickListener implements DialogInterface.OnClickListener {
    final DecorateTypeDialog dialog;
    final DecorateTypeDialog.DecorateTypeListener listener;
    final String[] types;

    DecorateTypeClickListener(DecorateTypeDialog dialog, DecorateTypeDialog.DecorateTypeListener listener, String[] types) {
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
