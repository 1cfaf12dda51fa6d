package com.calrivik.house.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calrivik.house.general.R;

/**
 * A form row with a label and a value that a picker fills: the caller sets the row's click
 * listener.
 */
public class InputLabelEditHolder {

    public final View root;
    public final TextView editText;

    public InputLabelEditHolder(Context context, String label, String hint) {
        this(context, R.layout.input_label_edit_holder, label, hint);
    }

    InputLabelEditHolder(Context context, int layoutId, String label, String hint) {
        root = View.inflate(context, layoutId, null);
        ((TextView) root.findViewById(R.id.tv_label)).setText(label);
        editText = (TextView) root.findViewById(R.id.tv_value);
        editText.setHint(hint);
    }
}
