/*
 * Tapping the attached view submits the filter popup's current selections through submitFilter, so
 * they are applied rather than discarded.
 */
package com.calrivik.house.rentshop.ui;

import android.view.View;

class FilterCancelClickListener implements View.OnClickListener {
    final RentShopFilterPopupWindow window;

    FilterCancelClickListener(RentShopFilterPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        window.submitFilter();
    }
}
