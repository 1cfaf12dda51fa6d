/*
 * When the sort menu closes, whether or not an option was picked, clears the list's tab bar
 * selection so the sort tab can open the menu again.
 */
package com.calrivik.house.renthouse.ui;

// 排序菜单消失后，执行
class OrderPopupDismissListener implements android.support.v7.widget.PopupMenu.OnDismissListener {
    final RentHouseListFragment fragment;

    OrderPopupDismissListener(RentHouseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(android.support.v7.widget.PopupMenu menu) {
        fragment.tabBar.clearSelection();
    }
}
