/*
 * Receives the direction picked in the dialog, stores it on the edited house and shows the same
 * text in the direction field.
 */
package com.calrivik.house.renthouse.ui;

import com.calrivik.house.widget.DirectionPickerDialog;

class DirectionPickCallback implements DirectionPickerDialog.DirectionPickListener {

    final DirectionClickListener parent;

    DirectionPickCallback(DirectionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSelected(String direction) {
        parent.fragment.house.direction(direction);
        parent.fragment.directionView.editText.setText(direction);
    }

}
