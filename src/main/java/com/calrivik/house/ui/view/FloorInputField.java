/*
 * Inflates one form row holding two inputs, a floor and a total floor count. The prefix, middle
 * and suffix texts frame them, and each input has its own hint. Callers read the two EditTexts
 * directly; nothing here relates one value to the other.
 */
package com.calrivik.house.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calrivik.house.general.R;

/**
 * A form row for the floor and the total floor count, e.g. "第 [5] 层/共 [18] 层".
 */
public class FloorInputField {

    public final View root;
    public final EditText floorEdit;
    public final EditText totalFloorEdit;

    public FloorInputField(Context context, String prefix, String floorHint, String middle,
                           String totalFloorHint, String suffix) {
        // Inflated without a parent, so the caller must add root to a container for it to show.
        root = View.inflate(context, R.layout.input_floor_field, null);
        ((TextView) root.findViewById(R.id.tv_label)).setText(prefix);
        ((TextView) root.findViewById(R.id.tv_middle)).setText(middle);
        ((TextView) root.findViewById(R.id.tv_unit)).setText(suffix);
        floorEdit = (EditText) root.findViewById(R.id.edit_value);
        floorEdit.setHint(floorHint);
        totalFloorEdit = (EditText) root.findViewById(R.id.edit_total_floor);
        totalFloorEdit.setHint(totalFloorHint);
    }
}
