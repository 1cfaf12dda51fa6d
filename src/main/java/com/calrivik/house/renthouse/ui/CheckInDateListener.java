/*
 * Takes the date picked in the check-in date picker, stores it on the edited house as a
 * zero-padded year-month-day string, and then shows that stored value in the check-in field.
 */
package com.calrivik.house.renthouse.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class CheckInDateListener implements DatePickerDialog.OnDateSetListener {

    final CheckInClickListener parent;

    CheckInDateListener(CheckInClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, so a month index of 2 is written as "03".
        parent.fragment.house.checkInDate(String.format("%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
        parent.fragment.checkInView.editText.setText(parent.fragment.house.checkInDate());
    }
}
