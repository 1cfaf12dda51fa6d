/*
 * PopupMenu built from parallel label and value arrays. setOptions adds one menu item per label
 * and installs the click handler, which reports the label and its matching value to the
 * OptionSelectListener set through setOnOptionSelectedListener.
 */
package com.calrivik.house.widget;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.View;

public class OptionPopupMenu extends PopupMenu {

    OptionSelectListener listener;

    /**
     * Indexed by item id minus one, so it needs an entry for every label passed to setOptions.
     */
    String[] values;

    public interface OptionSelectListener {
        void onSelected(String label, String value);
    }

    public OptionPopupMenu(Context context, View anchor) {
        super(context, anchor);
    }

    public void setOptions(String[] labels, String[] values) {
        this.values = values;
        Menu menu = getMenu();
        // item id is the option index + 1
        for (int i=0; i < labels.length; i++) {
            // Uses id i + 1 and order i, so items keep array order and map back to index i.
            menu.add(Menu.NONE, i + 1, i, labels[i]);
        }
        setOnMenuItemClickListener(new OptionMenuItemClickListener(this));
    }

    public void setOnOptionSelectedListener(OptionSelectListener listener) {
        this.listener = listener;
    }
}
