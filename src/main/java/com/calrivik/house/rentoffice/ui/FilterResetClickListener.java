/*
 * Hands a click on the bound view to the filter popup's resetSelection, adding no logic of its
 * own.
 */
package com.calrivik.house.rentoffice.ui;

import android.view.View;

class FilterResetClickListener implements View.OnClickListener {

    final RentOfficeFilterPopupWindow popup;

    FilterResetClickListener(RentOfficeFilterPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.resetSelection();
    }
}
