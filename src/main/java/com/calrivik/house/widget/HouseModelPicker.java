/*
 * Builds and shows a dialog with three number pickers for bedrooms, living rooms and toilets. The
 * OK button passes the pickers to HouseModelClickListener; Cancel has no handler.
 */
package com.calrivik.house.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.calrivik.house.general.R;

public class HouseModelPicker {

    public static interface OnHouseModelSelectedListener {

        public abstract void onHouseModelSelected(String name, String value);
    }


    /**
     * These fields are set on each show and read by the click handler, so they always refer to the
     * latest dialog.
     */
    View view;
    NumberPicker bedroomPicker;
    NumberPicker livingRoomPicker;
    NumberPicker toiletPicker;

    public HouseModelPicker() {
    }

    public void showHouseModelDialog(Context context,
            OnHouseModelSelectedListener onHouseModelSelectedListener) {
        // A new view is inflated on every call, so values are not carried over between dialogs.
        view = View.inflate(context, R.layout.dialog_house_model_picker, null);
        bedroomPicker = (NumberPicker) view.findViewById(R.id.picker_bedroom);
        livingRoomPicker = (NumberPicker) view.findViewById(R.id.picker_livingroom);
        toiletPicker = (NumberPicker) view.findViewById(R.id.picker_toilet);
        // Ranges are bedrooms 1 to 10, living rooms 1 to 5, and toilets 1 to 10.
        bedroomPicker.setMinValue(1);
        bedroomPicker.setMaxValue(10);
        livingRoomPicker.setMinValue(1);
        livingRoomPicker.setMaxValue(5);
        toiletPicker.setMinValue(1);
        toiletPicker.setMaxValue(10);
        (new AlertDialog.Builder(context)).setView(view).setTitle(R.string.prompt_select_house_model)
                .setPositiveButton(
                        R.string.common_ok,
                        new HouseModelClickListener(this, context,
                                onHouseModelSelectedListener)).setNegativeButton(
                        R.string.common_cancel, null).create().show();
    }
}
