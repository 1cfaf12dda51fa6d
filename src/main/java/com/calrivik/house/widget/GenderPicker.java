/*
 * Shows a titled list dialog with male and female options and hands the choice to
 * GenderClickListener. That handler receives the same label array, so it can return the tapped
 * text.
 */
package com.calrivik.house.widget;

import android.app.AlertDialog;
import android.content.Context;

import com.calrivik.house.general.R;

public class GenderPicker {

    OnGenderSelectedListener listener;

    public void showGenderDialog(Context context,
            OnGenderSelectedListener listener) {
        // Stored on the picker as well, though the click handler uses the listener passed to its
        // own constructor.
        this.listener = listener;
        CharSequence values[] = {
                context.getString(R.string.male),
                context.getString(R.string.female)
        };
        (new AlertDialog.Builder(context)).setTitle(R.string.prompt_select_gender).setItems(values,
                new GenderClickListener(this, listener, values))
                .create().show();
    }


    public static interface OnGenderSelectedListener {

        public abstract void onGenderSelected(String s, int i);
    }
}
