/*
 * Stand-in for the RongCloud IMKit 2.x (io.rong.imkit, a cloud messaging UI kit): time labels of
 * the message and conversation lists.
 */
package io.rong.imkit.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Short time labels.
 */
public class RongDateUtils {

    /** "HH:mm" for today, "MM-dd HH:mm" for this year, "yyyy-MM-dd" before that. */
    public static String getConversationFormatDate(long time, Context context) {
        String pattern;
        // The context is unused here, while IMKit's version uses it for localized labels such as
        // yesterday.
        if (DateUtils.isToday(time)) {
            pattern = "HH:mm";
        } else {
            Calendar then = Calendar.getInstance();
            then.setTimeInMillis(time);
            pattern = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
                    ? "MM-dd HH:mm" : "yyyy-MM-dd";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
