/*
 * Click handler that opens the picker's sub-area dialog for the clicked area and then dismisses
 * the current dialog.
 */
package com.calrivik.house.widget;

import android.content.Context;
import android.content.DialogInterface;

import com.calrivik.house.utils.CityDBManager;

import java.util.List;

class AreaSelectListener implements DialogInterface.OnClickListener {

    final AreaPickerDialog outer;
    final Context context;
    final List areas;

    AreaSelectListener(AreaPickerDialog outer, Context context,
            List list) {
        this.outer = outer;
        this.context = context;
        areas = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes areas, so the list must be in the same order as the dialog's items.
        outer.showSubAreaDialog(context, (CityDBManager.AreaEntity) areas.get(which));
        dialog.dismiss();
    }
}
