/*
 * Formats millisecond epoch timestamps for display, either as a locale-default date or as a fixed
 * date-and-time pattern.
 */
package net.idik.yinxiang.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String formatDate(long date) {
        DateFormat format = DateFormat.getDateInstance(DateFormat.DEFAULT);
        return format.format(new Date(date));
    }

    public static String formatDateTime(long date) {
        // A fresh formatter is built per call, so no SimpleDateFormat instance is shared between
        // threads.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(new Date(date));
    }
}
