package com.calrivik.house.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.calrivik.house.general.R;

/**
 * A form row with a label, a text input and the unit of the value.
 */
public class InputLabelUnitHolder extends InputLabelEditRow {

    public InputLabelUnitHolder(Context context, String label, String hint, String unit) {
        super(context, R.layout.input_label_unit_holder, label, hint);
        ((TextView) root.findViewById(R.id.tv_unit)).setText(unit);
    }
}
