/*
 * Formats a date relative to the current time in the default calendar. Under a minute it gives a
 * fixed text, under an hour whole minutes, on the same day whole hours, yesterday with its time,
 * and otherwise the date.
 */
package com.hg.android.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times as a reader likes them: recent ones relative to now, older ones as a date.
 */
public class TimeUtils {

    public static String formatTime(Date date, Context context) {
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            // Minutes are floored: 150 000 ms gives 2.
            return (diff / (60 * 1000L)) + "分钟前";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        // A future date fails every diff check and falls through to the date form.
        if (diff >= 0 && now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return (diff / (60 * 60 * 1000L)) + "小时前";
        }
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            // A new formatter is made on each call, because SimpleDateFormat must not be shared
            // across threads.
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
