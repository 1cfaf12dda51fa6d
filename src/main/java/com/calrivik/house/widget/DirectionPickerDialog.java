/*
 * Reads the direction names from the house_directions array and shows them as a one-tap list. A
 * tap passes the name at that index to the listener and dismisses the dialog.
 */
package com.calrivik.house.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.calrivik.house.general.R;

/**
 * Lists the house directions from resources and reports the chosen name, not its index.
 */
public class DirectionPickerDialog {

    public interface DirectionPickListener {

        void onSelected(String direction);
    }

    public void show(Context context, final DirectionPickListener listener) {
        // Final so the click listener can index the same array the list was built from; which is
        // the position of the tapped item in it.
        final String[] directions = context.getResources().getStringArray(R.array.house_directions);
        new AlertDialog.Builder(context)
                .setTitle(R.string.prompt_select_direction)
                .setItems(directions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSelected(directions[which]);
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
}
