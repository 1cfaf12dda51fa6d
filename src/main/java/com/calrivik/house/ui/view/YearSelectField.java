package com.calrivik.house.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.calrivik.house.general.R;

/**
 * A form row with a label, a year that a picker fills and its unit: the caller sets the row's
 * click listener.
 */
public class YearSelectField extends InputLabelEditHolder {

    public YearSelectField(Context context, String label, String hint, String unit) {
        super(context, R.layout.input_year_select_field, label, hint);
        ((TextView) root.findViewById(R.id.tv_unit)).setText(unit);
    }
}
