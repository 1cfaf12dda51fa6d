/*
 * Support-library counterpart of DecorateTypeDialog. It lists the decorate_types string array
 * under the same title resource, and a tap passes the chosen string to the listener and closes the
 * dialog.
 */
package com.calrivik.house.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.calrivik.house.general.R;

public class DecorateTypeSupportDialog {

    DecorateTypeSupportListener listener;

    public interface DecorateTypeSupportListener {

        void onSelected(String type);
    }

    public void show(Context context, DecorateTypeSupportListener listener) {
        this.listener = listener;
        // The same array instance goes to both setItems and the click handler, so item positions
        // match array indices.
        String[] decorateTypes = context.getResources().getStringArray(R.array.decorate_types);
        new AlertDialog.Builder(context)
                .setTitle(R.string.prompt_select_decorate_type)
                .setItems(decorateTypes, new DecorateTypeSupportClickListener(this, listener, decorateTypes))
                .create()
                .show();
    }
}
