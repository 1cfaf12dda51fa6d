/*
 * Opens the map fragment's filter popup when the filter tab becomes selected.
 */
package com.calrivik.house.rentshop.ui;

import com.hg.android.widget.ButtonGroup;
import com.calrivik.house.general.R;

class RentShopMapTabListener implements ButtonGroup.OnSelectedChangeListener {
    RentShopMapTabListener(RentShopMapFragment fragment) {
        this.fragment = fragment;
    }

    final RentShopMapFragment fragment;

    @Override
    public void onSelectedChanged(ButtonGroup g, int id, boolean selected) {
        // Only selection events act. The popup's dismiss listener clears the selection afterwards.
        if(selected) {
            if (id == R.id.top_tab_1) {
            } else if (id == R.id.top_tab_filter) {
                fragment.showFilterPopup();
            }
        }
    }
}
