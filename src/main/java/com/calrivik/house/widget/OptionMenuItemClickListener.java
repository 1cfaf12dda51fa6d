/*
 * Maps a clicked menu item back to its option. Item ids are the option index plus one, so id 3
 * selects values[2], and the item title serves as the label.
 */
package com.calrivik.house.widget;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

class OptionMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final OptionPopupMenu popupMenu;

    OptionMenuItemClickListener(OptionPopupMenu popupMenu) {
        this.popupMenu = popupMenu;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (popupMenu.listener != null) {
            // The listener is optional; without one the click is still reported as handled.
            popupMenu.listener.onSelected(item.getTitle().toString(), popupMenu.values[item.getItemId() - 1]);
        }
        // Returning true tells PopupMenu the click was consumed.
        return true;
    }
}
