/*
 * Connects the filter popup's reset button to the popup's reset, ignoring which view was clicked.
 */
package com.calrivik.house.oldhouse.ui;

import android.view.View;

class FilterResetClickListener implements View.OnClickListener {

    final OldHouseFilterPopupWindow popup;

    FilterResetClickListener(OldHouseFilterPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        this.popup.reset();
    }

}
