/*
 * Clears the list fragment's top tab bar selection when the sort popup menu is dismissed.
 */
package com.calrivik.house.oldoffice.ui;

import android.support.v7.widget.PopupMenu;

/**
 * 排序弹窗关闭事件监听
 */
class SortTabResetListener implements PopupMenu.OnDismissListener {
    final OldOfficeListFragment fragment;

    SortTabResetListener(OldOfficeListFragment fragment) {
        this.fragment =fragment;
    }

    @Override
    public void onDismiss(PopupMenu popupMenu) {
        fragment.topTabBar.clearSelection();
    }
}
