/*
 * Reacts to a selection change in the filter popup's area picker by loading the picked area's
 * sub-areas into the popup's street picker, then showing that picker only while the selection is
 * active.
 */
package com.calrivik.house.oldoffice.ui;

import android.view.View;

import com.hg.android.widget.MultipSelectView;
import com.calrivik.house.utils.CityDBManager;

/**
 * 区域多选事件监听（选择区域之后，显示街道的多选选择下来菜单）
 */
class AreaSelectListener implements MultipSelectView.OnSelectListener {
    final OldOfficeFilterPopupWindow window;

    AreaSelectListener(OldOfficeFilterPopupWindow window) {
        this.window =window;
    }

    @Override
    public void onSelectionChanged(boolean isActive, Object data) {
        CityDBManager.AreaEntity area = (CityDBManager.AreaEntity) data;
        window.fillChoices(window.streetView, window.cityDb.getAreas(area.code()));
        // Deselecting hides the street picker but keeps the choices just filled.
        window.streetView.setVisibility(isActive ? View.VISIBLE : View.GONE);
    }
}
