/*
 * When the list's filter popup closes, clears the top tab bar's selection, so a later tap on a tab
 * counts as a new selection and can open a popup again.
 */
package com.calrivik.house.renthouse.ui;

import android.widget.PopupWindow;

//过滤菜单消失时
class FilterPopupDismissListener implements PopupWindow.OnDismissListener {
    final RentHouseListFragment fragment;

    FilterPopupDismissListener(RentHouseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.tabBar.clearSelection();
    }
}
