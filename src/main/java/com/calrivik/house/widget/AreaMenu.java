/*
 * Popup menu that lists the areas returned for a cluster id, plus a final entry for all areas.
 * Clicks go through AreaMenuItemListener, which maps item ids back to list positions and calls the
 * selection listener.
 */
package com.calrivik.house.widget;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.calrivik.house.general.R;
import com.calrivik.house.utils.CityDBManager;

import java.util.List;

public class AreaMenu extends PopupMenu {

    public interface OnAreaSelectedListener {

        public abstract void onAreaSelected(CityDBManager.AreaEntity areaEntity);
    }

    List<CityDBManager.AreaEntity> areas;
    OnAreaSelectedListener listener;
    Context context;

    public AreaMenu(Context context, View view, String clusterid) {
        super(context, view);
        // context must be set before populateMenu, which reads it for the all-areas label.
        this.context = context;
        populateMenu(CityDBManager.getInstance(context).getAreas(clusterid));
    }

    public void populateMenu(List<CityDBManager.AreaEntity> list) {
        areas = list;
        for (int i = 0; i < areas.size(); i++) {
            // Ids start at 1, so with 3 areas the items get ids 1 to 3 and the all entry gets 4.
            getMenu().add(0, i + 1, i, areas.get(i).name());
        }

        // Last item stands for all areas
        getMenu().add(0, areas.size() + 1, areas.size(),
                context.getString(R.string.all));
        setOnMenuItemClickListener(new AreaMenuItemListener(this));
    }

    public void setOnAreaSelectedListener(
            OnAreaSelectedListener listener) {
        this.listener = listener;
    }
}
