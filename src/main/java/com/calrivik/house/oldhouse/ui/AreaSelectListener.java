/*
 * Refills the filter popup's street list when a district is picked or unpicked. The street list
 * gets the child areas of that district from the city database and shows only while the district
 * stays selected.
 */
package com.calrivik.house.oldhouse.ui;

import android.view.View;

import com.hg.android.widget.MultipSelectView;
import com.calrivik.house.utils.CityDBManager;

class AreaSelectListener implements MultipSelectView.OnSelectListener {

    final OldHouseFilterPopupWindow popup;

    AreaSelectListener(OldHouseFilterPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onSelectionChanged(boolean selected, Object data) {
        // data must be an AreaEntity; any other object throws ClassCastException here.
        CityDBManager.AreaEntity district = (CityDBManager.AreaEntity)data;
        this.popup.fillAreaView(this.popup.streetView, this.popup.cityDb.getAreas(district.code()));
        this.popup.streetView.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

}
