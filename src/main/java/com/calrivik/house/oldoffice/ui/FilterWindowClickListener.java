/*
 * Resets the filter popup's choices whenever the view this listener is attached to is clicked.
 */
package com.calrivik.house.oldoffice.ui;

import android.view.View;

/**
 * 筛选弹出窗中的点击事件监听
 */
class FilterWindowClickListener implements View.OnClickListener {
    final OldOfficeFilterPopupWindow window;

    FilterWindowClickListener(OldOfficeFilterPopupWindow window) {
        this.window =window;
    }

    @Override
    public void onClick(View v) {
        window.resetFilter();
    }
}
