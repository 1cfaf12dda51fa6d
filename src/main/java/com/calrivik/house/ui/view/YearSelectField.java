package com.calrivik.house.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calrivik.house.general.R;

/**
 * A form row with a label, a year that a picker fills and its unit: the caller sets the row's
 * click listener.
 */
public class YearSelectField {

    public final View root;
    public final TextView editText;

    public YearSelectField(Context context, String label, String hint, String unit) {
        root = View.inflate(context, R.layout.input_year_select_field, null);
        ((TextView) root.findViewById(R.id.tv_label)).setText(label);
        ((TextView) root.findViewById(R.id.tv_unit)).setText(unit);
        editText = (TextView) root.findViewById(R.id.tv_value);
        editText.setHint(hint);
    }
}
