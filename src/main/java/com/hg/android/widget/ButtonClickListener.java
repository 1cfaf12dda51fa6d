/*
 * Checks the clicked view's id in the shared button group, so tapping a button makes it the
 * group's selected one.
 */
package com.hg.android.widget;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
    final ButtonGroup buttonGroup;
    ButtonClickListener(ButtonGroup buttonGroup) { this.buttonGroup = buttonGroup; }

    @Override
    public void onClick(View view) {
        buttonGroup.check(view.getId());
    }
}
