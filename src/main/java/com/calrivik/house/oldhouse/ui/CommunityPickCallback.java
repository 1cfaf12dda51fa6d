/*
 * Applies a house-model pick to the edit fragment: the display text goes into the model field,
 * while the separate value string is what gets stored on the house.
 */
package com.calrivik.house.oldhouse.ui;

import com.calrivik.house.widget.HouseModelPicker;

class CommunityPickCallback implements HouseModelPicker.OnHouseModelSelectedListener {

    final CommunityPickClickListener parent;

    CommunityPickCallback(CommunityPickClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onHouseModelSelected(String display, String value) {
        this.parent.fragment.modelField.editText.setText(display);
        this.parent.fragment.house.model(value);
    }

}
