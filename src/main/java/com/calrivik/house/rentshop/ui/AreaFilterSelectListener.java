/*
 * Refills the street options with the selected district's sub-areas, and shows the street list
 * only while that district stays selected.
 */
package com.calrivik.house.rentshop.ui;

import android.view.View;

import com.hg.android.widget.MultipSelectView;
import com.calrivik.house.utils.CityDBManager;

/**
 * 选中区域过滤选项监听器
 */
class AreaFilterSelectListener implements MultipSelectView.OnSelectListener {
    final RentShopFilterPopupWindow window;

    AreaFilterSelectListener(RentShopFilterPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onSelectionChanged(boolean selected, Object data) {
        CityDBManager.AreaEntity area = (CityDBManager.AreaEntity) data;
        // This runs on deselect too, so the street list is refilled before it is hidden.
        window.fillOptions(window.streetView, window.cityDb.getAreas(area.code()));
        window.streetView.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
}
