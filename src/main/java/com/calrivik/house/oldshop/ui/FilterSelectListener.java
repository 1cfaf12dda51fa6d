package com.calrivik.house.oldshop.ui;

import android.view.View;

import com.hg.android.widget.MultipSelectView;
import com.calrivik.house.utils.CityDBManager;

class FilterSelectListener implements MultipSelectView.OnSelectListener {
    final OldShopFilterPopupWindow owner;

    FilterSelectListener(OldShopFilterPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onSelectionChanged(boolean selected, Object data) {
        CityDBManager.AreaEntity d = (CityDBManager.AreaEntity) data;
        // The street list is refilled on deselection too, then hidden by the next line.
        owner.setSelectItems(owner.streetSelect, owner.cityDbManager.getAreas(d.code()));
        owner.streetSelect.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
}
