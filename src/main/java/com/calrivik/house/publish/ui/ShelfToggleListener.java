/*
 * Shelf button handler. It reads the bound house from the view's tag and flips it: off shelf when
 * the status is 0, on shelf when it is 1, and any other status is ignored.
 */
package com.calrivik.house.publish.ui;

import android.view.View;

import com.hg.api.model.GeneralHouse;

class ShelfToggleListener implements View.OnClickListener {

    final PublishHouseFragment fragment;

    ShelfToggleListener(PublishHouseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GeneralHouse house = (GeneralHouse) v.getTag();
        if (house.shelfStatus() == 0) {
            fragment.updateShelfStatus(house, false);
        } else if (house.shelfStatus() == 1) {
            fragment.updateShelfStatus(house, true);
        }
    }
}
