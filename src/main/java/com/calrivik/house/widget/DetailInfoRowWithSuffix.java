/*
 * Binds the four text views of a detail row. The constructor finds them and tags the row with the
 * holder. create inflates a row and fills all four texts from strings, while the setters change
 * one text each and return the holder so calls can chain. Code holding only the row can get the
 * holder back by casting getTag().
 */
package com.calrivik.house.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calrivik.house.general.R;

/**
 * Two label and value pairs side by side (layout detail_info_row_suffix). The holder stores
 * itself as the row's tag.
 */
public class DetailInfoRowWithSuffix {

    final TextView labelView;
    final TextView valueView;
    final TextView suffixLabelView;
    final TextView suffixValueView;

    /**
     * The row must contain all four ids; a missing one leaves its field null, and the matching
     * setter then throws.
     */
    public DetailInfoRowWithSuffix(View row) {
        labelView = (TextView) row.findViewById(R.id.tv_name);
        valueView = (TextView) row.findViewById(R.id.tv_value);
        suffixLabelView = (TextView) row.findViewById(R.id.tv_suffix_name);
        suffixValueView = (TextView) row.findViewById(R.id.tv_suffix_value);
        row.setTag(this);
    }

    public static View create(Context context, String label, String value, String suffixLabel,
                              String suffixValue) {
        View row = View.inflate(context, R.layout.detail_info_row_suffix, null);
        DetailInfoRowWithSuffix infoRow = new DetailInfoRowWithSuffix(row);
        infoRow.labelView.setText(label);
        infoRow.valueView.setText(value);
        infoRow.suffixLabelView.setText(suffixLabel);
        infoRow.suffixValueView.setText(suffixValue);
        return row;
    }

    /**
     * Labels take string resource ids and values take plain strings, so a chain reads
     * setLabel(id).setValue(text).
     */
    public DetailInfoRowWithSuffix setLabel(int resId) {
        labelView.setText(resId);
        return this;
    }

    public DetailInfoRowWithSuffix setValue(String value) {
        valueView.setText(value);
        return this;
    }

    public DetailInfoRowWithSuffix setSuffixLabel(int resId) {
        suffixLabelView.setText(resId);
        return this;
    }

    public DetailInfoRowWithSuffix setSuffixValue(String value) {
        suffixValueView.setText(value);
        return this;
    }
}
