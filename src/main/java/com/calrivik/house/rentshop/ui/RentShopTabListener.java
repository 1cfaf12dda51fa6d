/*
 * Routes tab selections in the shop list: tab 1 opens the order menu and tab 2 opens the filter
 * popup. Deselection is ignored. Each popup's dismiss listener clears the selection when the popup
 * closes.
 */
package com.calrivik.house.rentshop.ui;

import com.hg.android.widget.ButtonGroup;
import com.calrivik.house.general.R;

class RentShopTabListener implements ButtonGroup.OnSelectedChangeListener {
    RentShopTabListener(RentShopListFragment fragment) {
        this.fragment = fragment;
    }

    final RentShopListFragment fragment;

    @Override
    public void onSelectedChanged(ButtonGroup g, int id, boolean selected) {
        if(selected){
            if (id == R.id.top_tab_1) {
                fragment.showOrderPopup();
            } else if (id == R.id.top_tab_2) {
                fragment.showFilterPopup();
            }
        }
    }
}
