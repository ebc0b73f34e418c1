/*
 * One shared SimpleDateFormat for date and time, returned as the same object on every call; its
 * fixed locale keeps the output the same whatever the device language.
 */
package com.soldania.partner.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The "yyyy/MM/dd HH:mm:ss" format of date-and-time labels, as the server takes them.
 */
public class DateFormatUtils {
    private static final DateFormatUtils INSTANCE = new DateFormatUtils();

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);

    public static DateFormatUtils getInstance() {
        return INSTANCE;
    }

    public SimpleDateFormat getFormat() {
        return format;
    }
}
