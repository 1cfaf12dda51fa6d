/*
 * Reacts to an area being checked or unchecked in the filter popup's area picker. It refills the
 * street picker with that area's sub-areas from the popup's city database, and shows the picker
 * only while the area is checked.
 */
package com.calrivik.house.renthouse.ui;

import android.view.View;

import com.hg.android.widget.MultipSelectView;
import com.calrivik.house.utils.CityDBManager;

class AreaSelectListener implements MultipSelectView.OnSelectListener {
    final RentHouseFilterPopupWindow popup;

    AreaSelectListener(RentHouseFilterPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onSelectionChanged(boolean checked, Object item) {
        CityDBManager.AreaEntity selectedArea = (CityDBManager.AreaEntity)item;
        // The street list is refilled on both check and uncheck, so unchecking leaves that area's
        // streets loaded but hidden; an item that is not an AreaEntity would throw
        // ClassCastException on the cast above.
        popup.fillSelectView(popup.streetView, popup.cityDb.getAreas(selectedArea.code()));
        //勾选或取消某区域时，确定是否显示街道
        popup.streetView.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
