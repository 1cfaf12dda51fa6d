/*
 * Stores the direction chosen in the picker on the edit fragment's house and echoes the same
 * string into the visible direction field.
 */
package com.calrivik.house.oldhouse.ui;

import com.calrivik.house.widget.DirectionPickerDialog;

class DirectionPickCallback implements DirectionPickerDialog.DirectionPickListener {

    final DirectionPickClickListener parent;

    DirectionPickCallback(DirectionPickClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSelected(String direction) {
        this.parent.fragment.house.direction(direction);
        this.parent.fragment.directionField.editText.setText(direction);
    }

}
