/*
 * Turns a clicked area-menu item back into an area: the id minus one indexes the list, and the id
 * just past the last area reports null for all areas.
 */
package com.calrivik.house.widget;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

class AreaMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    final AreaMenu menu;

    AreaMenuItemListener(AreaMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menu.listener != null) {
            int i = menuItem.getItemId() - 1;
            if (i == menu.areas.size()) {
                menu.listener.onAreaSelected(null);
            } else {
                menu.listener.onAreaSelected(menu.areas.get(i));
            }
        }
        // The click counts as handled even when no listener is set.
        return true;
    }
}
