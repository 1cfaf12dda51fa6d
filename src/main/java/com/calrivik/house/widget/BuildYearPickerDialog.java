/*
 * Shows an AlertDialog built from a NumberPicker that runs from 30 years before the current year
 * up to the current year and starts on the current year. OK passes the chosen value to the
 * listener through BuildYearConfirmClickListener. Cancel only closes the dialog.
 */
package com.calrivik.house.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.calrivik.house.general.R;

import java.util.Calendar;

public class BuildYearPickerDialog {

    /**
     * Assigned in show and read by the confirm listener, so it always points to the picker of the
     * most recent show call.
     */
    NumberPicker picker;

    View pickerView;

    public interface BuildYearListener {

        void onYearSelected(int year);
    }

    public void show(Context context, BuildYearListener listener) {
        pickerView = View.inflate(context, R.layout.dialog_build_year_picker, null);
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        picker = (NumberPicker) pickerView.findViewById(R.id.picker);
        // The bounds are inclusive, giving 31 selectable years.
        picker.setMinValue(curYear - 30);
        picker.setMaxValue(curYear);
        picker.setValue(curYear);

        new AlertDialog.Builder(context)
                .setView(pickerView)
                .setTitle(R.string.prompt_select_build_year)
                .setPositiveButton(R.string.common_ok, new BuildYearConfirmClickListener(this, listener))
                .setNegativeButton(R.string.common_cancel, null)
                .create()
                .show();
    }

}
