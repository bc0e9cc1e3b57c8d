/*
 * Formats a Date with a pattern in the default locale, or as year-month-day hour:minute by
 * default; each call builds its own SimpleDateFormat.
 */
package com.gardavo.zhuxinsuan.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    //默认格式 yyyy-MM-dd HH:mm
    public static String format(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
