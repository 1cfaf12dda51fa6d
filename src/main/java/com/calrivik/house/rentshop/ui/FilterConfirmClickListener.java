/*
 * Tapping the attached view clears the filter popup's selections through resetFilters and applies
 * nothing itself.
 */
package com.calrivik.house.rentshop.ui;

import android.view.View;

class FilterConfirmClickListener implements View.OnClickListener {
    final RentShopFilterPopupWindow window;

    FilterConfirmClickListener(RentShopFilterPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        window.resetFilters();
    }
}
