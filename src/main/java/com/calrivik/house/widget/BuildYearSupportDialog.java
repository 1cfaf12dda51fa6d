/*
 * Works like BuildYearPickerDialog but uses the support-library AlertDialog with a fixed title.
 * The NumberPicker covers the current year and the 30 years before it, starting on the current
 * year. OK hands the value to the listener through BuildYearSupportConfirmClickListener.
 */
package com.calrivik.house.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;

import com.calrivik.house.general.R;

import java.util.Calendar;

public class BuildYearSupportDialog {

    /**
     * Assigned in show and read by the confirm listener, so it points to the picker of the most
     * recent show call.
     */
    NumberPicker picker;

    View dialogView;

    public interface BuildYearSupportListener {

        void onYearSelected(int year);
    }

    public void show(Context context, BuildYearSupportListener listener) {
        dialogView = View.inflate(context, R.layout.dialog_build_year_picker, null);
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        picker = (NumberPicker) dialogView.findViewById(R.id.picker);
        // The bounds are inclusive, giving 31 selectable years.
        picker.setMinValue(curYear - 30);
        picker.setMaxValue(curYear);
        picker.setValue(curYear);

        new AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle("请选择装修时间")
                .setPositiveButton(R.string.common_ok, new BuildYearSupportConfirmClickListener(this, listener))
                .setNegativeButton(R.string.common_cancel, null)
                .create()
                .show();
    }

}
