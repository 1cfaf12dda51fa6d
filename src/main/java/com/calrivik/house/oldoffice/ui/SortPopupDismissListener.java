/*
 * Clears the list fragment's top tab bar selection when the popup it is set on is dismissed; the
 * list fragment sets it on the filter popup.
 */
package com.calrivik.house.oldoffice.ui;

import android.widget.PopupWindow;

/**
 * 筛选弹出窗体关闭事件监听
 */
class SortPopupDismissListener implements PopupWindow.OnDismissListener {
    final OldOfficeListFragment fragment;

    SortPopupDismissListener(OldOfficeListFragment fragment) {
        this.fragment =fragment;
    }

    @Override
    public void onDismiss() {
        fragment.topTabBar.clearSelection();
    }
}
