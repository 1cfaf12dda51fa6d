/*
 * Applies the popup's current filter selections when the view it is attached to is tapped.
 */
package com.calrivik.house.oldoffice.ui;

import android.view.View;

class FilterCloseClickListener implements View.OnClickListener {
    final OldOfficeFilterPopupWindow popup;

    FilterCloseClickListener(OldOfficeFilterPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.applyFilter();
    }
}
