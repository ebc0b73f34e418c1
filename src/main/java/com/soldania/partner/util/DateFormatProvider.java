/*
 * Gives every caller the same shared SimpleDateFormat for dates without time, so any change to its
 * pattern or time zone affects every caller.
 */
package com.soldania.partner.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The "yyyy/MM/dd" format of the date labels. SimpleDateFormat is not thread-safe: use it on the
 * main thread.
 */
public class DateFormatProvider {
    private static final DateFormatProvider INSTANCE = new DateFormatProvider();

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);

    public static DateFormatProvider getInstance() {
        return INSTANCE;
    }

    public SimpleDateFormat getDateFormat() {
        return dateFormat;
    }
}
