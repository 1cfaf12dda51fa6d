/*
 * Hands a click on the bound view to the filter popup's collectFilter, adding no logic of its own.
 */
package com.calrivik.house.rentoffice.ui;

import android.view.View;

class FilterApplyClickListener implements View.OnClickListener {

    final RentOfficeFilterPopupWindow popup;

    FilterApplyClickListener(RentOfficeFilterPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.collectFilter();
    }


}
