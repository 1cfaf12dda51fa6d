/*
 * Forwards any click on the view it is attached to, whichever view that is, to the filter popup's
 * applyFilter.
 */
package com.calrivik.house.oldshop.ui;

import android.view.View;

class FilterPopupApplyClickListener implements View.OnClickListener{
    final OldShopFilterPopupWindow window;

    FilterPopupApplyClickListener(OldShopFilterPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.applyFilter();
    }
}
