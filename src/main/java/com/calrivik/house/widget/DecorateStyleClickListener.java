/*
 * Item handler for DecorateStyleDialog. The tapped index picks the matching style string, which
 * goes to the listener if one is set, and then the dialog closes.
 */
package com.calrivik.house.widget;

import android.content.DialogInterface;

class DecorateStyleClickListener implements DialogInterface.OnClickListener {
    final DecorateStyleDialog dialog;
    final DecorateStyleDialog.DecorateStyleListener listener;
    final String[] styles;

    DecorateStyleClickListener(DecorateStyleDialog dialog, DecorateStyleDialog.DecorateStyleListener listener, String[] styles) {
        this.dialog = dialog;
        this.listener = listener;
        this.styles = styles;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            // The index is valid because styles is the same array the dialog passed to setItems.
            listener.onSelected(styles[which]);
        }
        dialog.dismiss();
    }
}
