/*
 * Shows a framework AlertDialog that lists the decorate_types string array under the
 * prompt_select_decorate_type title. Tapping an item passes that string to the listener and closes
 * the dialog.
 */
package com.calrivik.house.widget;

import android.app.AlertDialog;
import android.content.Context;

import com.calrivik.house.general.R;

public class DecorateTypeDialog {

    DecorateTypeListener listener;

    public interface DecorateTypeListener {

        void onSelected(String type);
    }

    public void show(Context context, DecorateTypeListener listener) {
        this.listener = listener;
        // The same array instance goes to both setItems and the click handler, so item positions
        // match array indices.
        String[] decorateTypes = context.getResources().getStringArray(R.array.decorate_types);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.prompt_select_decorate_type)
                .setItems(decorateTypes, new DecorateTypeClickListener(this, listener, decorateTypes))
                .create();
        dialog.show();
    }
}
