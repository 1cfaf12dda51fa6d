/*
 * Handles popup menu clicks for MainActivity by showing the item's title as a toast, and always
 * reports the click as consumed.
 */
package com.calrivik.house.ui;

import android.view.MenuItem;

import com.hg.android.utils.ToastUtil;

class MenuItemClickListener implements android.support.v7.widget.PopupMenu.OnMenuItemClickListener {

    final MainActivity activity;

    MenuItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ToastUtil.showText(activity.self(), item.getTitle());
        return true;
    }

}
