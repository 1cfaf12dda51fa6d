/*
 * Shows the gender picker dialog from the profile screen; the choice is handled by a
 * GenderSelectListener that writes into this listener's activity.
 */
package com.calrivik.house.personal.ui;

import android.view.View;

import com.calrivik.house.widget.GenderPicker;

class GenderClickListener implements View.OnClickListener {
    final MyProfileActivity activity;

    GenderClickListener(MyProfileActivity myProfileActivity) {
        this.activity = myProfileActivity;
    }

    @Override
    public void onClick(View v) {
        new GenderPicker().showGenderDialog(activity.self(), new GenderSelectListener(this));
    }
}
