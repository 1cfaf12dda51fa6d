/*
 * Connects the filter popup's confirm button to the popup's submit; the clicked view is not used.
 */
package com.calrivik.house.oldhouse.ui;

import android.view.View;

class FilterConfirmClickListener implements View.OnClickListener {

    final OldHouseFilterPopupWindow popup;

    FilterConfirmClickListener(OldHouseFilterPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        this.popup.submit();
    }

}
