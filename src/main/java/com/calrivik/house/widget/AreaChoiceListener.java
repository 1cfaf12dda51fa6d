/*
 * Click handler for an area-picker list. It passes the entity given at construction and the
 * clicked list entry to the picker's listener, then dismisses the dialog.
 */
package com.calrivik.house.widget;

import android.content.DialogInterface;

import com.calrivik.house.utils.CityDBManager;

import java.util.List;

class AreaChoiceListener implements DialogInterface.OnClickListener {

    final AreaPickerDialog outer;
    final CityDBManager.AreaEntity entity;
    final List areas;

    AreaChoiceListener(AreaPickerDialog outer, CityDBManager.AreaEntity entity,
            List list) {
        this.outer = outer;
        this.entity = entity;
        areas = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (outer.listener != null) {
            // which indexes areas directly, so the list must match the dialog's items in order.
            outer.listener.onAreaPicked(entity, (CityDBManager.AreaEntity) areas.get(which));
        }
        dialog.dismiss();
    }
}
