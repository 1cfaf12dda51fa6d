/*
 * Forwards any click on the view it is attached to, whichever view that is, to the filter popup's
 * resetFilters.
 */
package com.calrivik.house.oldshop.ui;

import android.view.View;

class FilterPopupResetClickListener implements View.OnClickListener {
    final OldShopFilterPopupWindow window;

    FilterPopupResetClickListener(OldShopFilterPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.resetFilters();
    }
}
