package com.calrivik.house.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrivik.house.general.R;

/**
 * A form row with a label, a text input and the unit of the value.
 */
public class InputLabelUnitHolder {

    public final View root;
    public final EditText editText;

    public InputLabelUnitHolder(Context context, String label, String hint, String unit) {
        root = View.inflate(context, R.layout.input_label_unit_holder, null);
        ((TextView) root.findViewById(R.id.tv_label)).setText(label);
        ((TextView) root.findViewById(R.id.tv_unit)).setText(unit);
        editText = (EditText) root.findViewById(R.id.edit_value);
        editText.setHint(hint);
    }
}
