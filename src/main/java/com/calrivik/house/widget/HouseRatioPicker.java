/*
 * Shows a dialog with two number pickers, the first ranging 1 to 20 and the second 1 to 100. Its
 * OK button hands the pickers to HouseRatioClickListener, which builds the ratio string.
 */
package com.calrivik.house.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;

import com.calrivik.house.general.R;

public class HouseRatioPicker {

    public static interface OnHouseRatioSelectedListener {

        public abstract void onRatioSelected(String s);
    }


    /**
     * Reassigned on each show; the click handler reads firstPicker and secondPicker from here.
     */
    View view;
    NumberPicker firstPicker;
    NumberPicker secondPicker;

    public HouseRatioPicker() {
    }

    public void showRatioDialog(Context context,
            OnHouseRatioSelectedListener onHouseRatioSelectedListener) {
        // Each call inflates a fresh layout, so earlier selections are not kept.
        view = View.inflate(context, R.layout.dialog_house_ratio_picker, null);
        firstPicker = (NumberPicker) view.findViewById(R.id.picker_first);
        secondPicker = (NumberPicker) view.findViewById(R.id.picker_second);
        firstPicker.setMinValue(1);
        firstPicker.setMaxValue(20);
        secondPicker.setMinValue(1);
        secondPicker.setMaxValue(100);
        (new AlertDialog.Builder(context)).setView(view).setTitle(
                R.string.prompt_select_house_ratio).setPositiveButton(
                R.string.common_ok,
                new HouseRatioClickListener(this,
                        onHouseRatioSelectedListener)).setNegativeButton(R.string.common_cancel, null).create()
                .show();
    }


}
