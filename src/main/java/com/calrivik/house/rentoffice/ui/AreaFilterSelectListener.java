/*
 * Responds to a district being toggled in the filter popup's multi-select by loading that
 * district's child areas into the street list and then showing or hiding that list.
 */
package com.calrivik.house.rentoffice.ui;

import android.view.View;

import com.hg.android.widget.MultipSelectView;
import com.calrivik.house.utils.CityDBManager;

class AreaFilterSelectListener implements MultipSelectView.OnSelectListener {

    final RentOfficeFilterPopupWindow popup;

    AreaFilterSelectListener(RentOfficeFilterPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onSelectionChanged(boolean selected, Object data) {
        // Fill the street list for the chosen district and show it only while selected
        CityDBManager.AreaEntity area = (CityDBManager.AreaEntity) data;
        // The street list is refilled on every change, an uncheck included, before it is hidden.
        popup.setEntities(popup.streetSelect,
                popup.cityDb.getAreas(area.code()));
        popup.streetSelect.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
}
