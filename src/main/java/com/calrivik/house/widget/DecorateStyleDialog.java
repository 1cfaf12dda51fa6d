/*
 * Shows a support-library AlertDialog that lists the decorate_styles string array under a fixed
 * title. Tapping an item passes that string to the listener and closes the dialog.
 */
package com.calrivik.house.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.calrivik.house.general.R;

public class DecorateStyleDialog {

    DecorateStyleListener listener;

    public interface DecorateStyleListener {

        void onSelected(String type);
    }

    public void show(Context context, DecorateStyleListener listener) {
        this.listener = listener;
        // The same array instance goes to both setItems and the click handler, so item positions
        // match array indices.
        String[] decorateStyles = context.getResources().getStringArray(R.array.decorate_styles);
        new AlertDialog.Builder(context)
                .setTitle("请选择装修风格")
                .setItems(decorateStyles, new DecorateStyleClickListener(this, listener, decorateStyles))
                .create()
                .show();
    }
}
