package com.calrivik.house.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrivik.house.general.R;

/**
 * A form row with a label and a text input; the rows with more views extend it.
 */
public class InputLabelEditRow {

    public final View root;
    public final EditText editText;

    public InputLabelEditRow(Context context, String label, String hint) {
        this(context, R.layout.input_label_edit_row, label, hint);
    }

    InputLabelEditRow(Context context, int layoutId, String label, String hint) {
        root = View.inflate(context, layoutId, null);
        ((TextView) root.findViewById(R.id.tv_label)).setText(label);
        editText = (EditText) root.findViewById(R.id.edit_value);
        editText.setHint(hint);
    }
}
