/*
 * Receives the picked gender, showing its display name in the label and storing its numeric value
 * on the profile's in-memory user; nothing reaches the server until the profile is saved from the
 * accept menu item.
 */
package com.calrivik.house.personal.ui;

import android.widget.TextView;

import com.calrivik.house.general.R;
import com.calrivik.house.widget.GenderPicker;

class GenderSelectListener implements GenderPicker.OnGenderSelectedListener {

    final GenderClickListener outer;
    GenderSelectListener(GenderClickListener outerThis) {
        this.outer = outerThis;
    }

    @Override
    public void onGenderSelected(String genderName, int value) {
        ((TextView) outer.activity.findViewById(R.id.tv_gender)).setText(genderName);
        outer.activity.user.gender(value);
    }
}
