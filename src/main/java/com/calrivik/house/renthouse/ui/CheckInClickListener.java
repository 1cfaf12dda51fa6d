/*
 * Builds the starting date for the check-in date picker from the fragment's house and shows the
 * dialog. The chosen date goes to a CheckInDateListener built with this listener.
 */
package com.calrivik.house.renthouse.ui;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Opens a date picker for the check-in date, preset from the house's "yyyy-MM-dd" date or today.
 * CheckInDateListener stores the pick.
 */
class CheckInClickListener implements View.OnClickListener {

    final RentHouseEditFragment fragment;

    CheckInClickListener(RentHouseEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        // TextUtils.isEmpty is true for both null and empty, so either skips parsing and keeps the
        // current date from getInstance.
        if (!TextUtils.isEmpty(fragment.house.checkInDate())) {
            try {
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(fragment.house.checkInDate()));
            } catch (ParseException e) {
                // 日期格式不对时从今天开始选
            }
        }
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the month is passed
        // unchanged.
        new DatePickerDialog(fragment.getActivity(), new CheckInDateListener(this),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
