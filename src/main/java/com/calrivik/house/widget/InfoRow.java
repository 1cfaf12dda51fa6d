/*
 * Binds the label and value views of a detail row and fills them, either in one step through
 * create or by chaining setters on a wrapper around a row that already exists.
 */
package com.calrivik.house.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calrivik.house.general.R;

/**
 * One label and value row of a detail screen (layout detail_info_row).
 */
public class InfoRow {

    final TextView labelView;
    final TextView valueView;

    /**
     * The row must hold tv_name and tv_value views; otherwise a field is null and the setters
     * fail.
     */
    public InfoRow(View row) {
        labelView = (TextView) row.findViewById(R.id.tv_name);
        valueView = (TextView) row.findViewById(R.id.tv_value);
    }

    public static View create(Context context, String label, String value) {
        View row = View.inflate(context, R.layout.detail_info_row, null);
        InfoRow infoRow = new InfoRow(row);
        infoRow.labelView.setText(label);
        infoRow.valueView.setText(value);
        return row;
    }

    public InfoRow setLabel(int resId) {
        labelView.setText(resId);
        return this;
    }

    public InfoRow setValue(String value) {
        valueView.setText(value);
        return this;
    }
}
