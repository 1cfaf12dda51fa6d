package com.calrivik.house.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calrivik.house.general.R;

import java.util.List;

/**
 * A label followed by a list of values shown as tags (layout key_value_row).
 */
public class KeyValueRowView {

    public static View create(Context context, String label, List<String> values) {
        View row = View.inflate(context, R.layout.key_value_row, null);
        ((TextView) row.findViewById(R.id.tv_name)).setText(label);
        ((TraitsView) row.findViewById(R.id.traitsView)).setTraits(values);
        return row;
    }
}
