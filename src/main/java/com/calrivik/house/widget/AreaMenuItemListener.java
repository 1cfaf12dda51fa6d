package com.calrivik.house.widget;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

class AreaMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    final AreaMenu menu;

    AreaMenuItemListener(AreaMenu areamenu) {
        menu = areamenu;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem) {
        if (menu.listener != null) {
            // Subtracting one from the id restores the area index. An index equal to the list size
            // is the "all" item, which is reported as null.
            int i = menuitem.getItemId() - 1;
            if (i == menu.areas.size()) {
                menu.listener.onAreaSelected(null);
            } else {
                menu.listener.onAreaSelected(menu.areas.get(i));
            }
        }
        return true;
    }
}
