/*
 * OK-button handler for the house-model dialog. It reads the bedroom, living-room and toilet
 * pickers and reports a display name plus a compact value string.
 */
package com.calrivik.house.widget;

import android.content.Context;
import android.content.DialogInterface;

import com.calrivik.house.general.R;

class HouseModelClickListener implements DialogInterface.OnClickListener {

    final HouseModelPicker picker;
    final Context context;
    final HouseModelPicker.OnHouseModelSelectedListener listener;

    HouseModelClickListener(HouseModelPicker picker, Context context,
            HouseModelPicker.OnHouseModelSelectedListener listener) {
        this.picker = picker;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The display name comes from the house_model_fmt resource, with the three counts as
        // arguments.
        String name = context.getString(R.string.house_model_fmt, Integer
                .valueOf(picker.bedroomPicker.getValue()),
                Integer.valueOf(picker.livingRoomPicker.getValue()),
                Integer.valueOf(picker.toiletPicker.getValue()));
        // Counts 3, 2 and 1 give the value "3|2|1".
        String value = String.format("%d|%d|%d",
                Integer.valueOf(picker.bedroomPicker.getValue()),
                Integer.valueOf(picker.livingRoomPicker.getValue()),
                Integer.valueOf(picker.toiletPicker.getValue()));
        if (listener != null) {
            listener.onHouseModelSelected(name, value);
        }
    }
}
