/*
 * Formats a Date as a Chinese relative label measured against the current moment. Within the same
 * month, the day gives a period name and time, one or two days back add a word for yesterday or
 * the day before, and three to six days back in the same week give a weekday name. Other dates
 * print month and day, and other years add the year. It runs SimpleDateFormat's own format, splits
 * that output on spaces and rebuilds the buffer, then wraps the label with mFormat.
 */
package com.soldania.partner.util;

import androidx.annotation.NonNull;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RelativeDateFormat extends SimpleDateFormat {
    private static Locale sLocale = Locale.CHINA;

    private static String[] WEEKDAY_NAMES = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static String[] PERIOD_NAMES = new String[]{"中午", "凌晨", "早上", "下午", "晚上"};
    /**
     * 日期结果格式化,用于末尾追加
     */
    private String mFormat = "%s";

    public RelativeDateFormat() {
        this("%s", "yyyy年", "M月d日", "HH:mm");
    }

    public RelativeDateFormat(String format) {
        this();
        mFormat = format;
    }

    public RelativeDateFormat(String yearFormat, String monthDayFormat, String timeFormat) {
        // The three parts are joined with single spaces and format splits on spaces, so no part
        // may contain a space of its own.
        super(String.format(sLocale, "%s %s %s", yearFormat, monthDayFormat, timeFormat), sLocale);
    }

    public RelativeDateFormat(String mFormat, String yearFormat, String monthDayFormat, String timeFormat) {
        this(yearFormat, monthDayFormat, timeFormat);
        this.mFormat = mFormat;
    }

    @Override
    public StringBuffer format(@NonNull Date date, @NonNull StringBuffer toAppendTo, @NonNull FieldPosition fieldPosition) {
        // super.format appends to toAppendTo and returns it, so the clearing below also drops any
        // text the caller already had there.
        StringBuffer result = super.format(date, toAppendTo, fieldPosition);
        // The inherited calendar field now holds the date just formatted; the local calendar
        // declared next shadows it and holds the current time.
        Calendar record = calendar;
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = record.get(Calendar.HOUR_OF_DAY);
        // Hours 0-5 map to index 1, 6-11 to 2, exactly 12 to 0, 13-17 to 3 and 18-23 to 4, so
        // 14:30 gives "下午 14:30".
        int period = hourOfDay == 12 ? 0 : hourOfDay / 6 + 1; // 时间段
        final String[] split = result.toString().split(" ");
        String time = PERIOD_NAMES[period] + " " + split[2];
        String day = (split[1] + " " + time);
        String dateTime = (split[0] + day);

        result.delete(0, result.length());
        // The day difference is used only when year and month match, so a date on the last day of
        // the previous month prints its month and day, and a later date in this month falls to the
        // default case.
        if (calendar.get(Calendar.YEAR) == record.get(Calendar.YEAR)) {
            // 同一年
            if (calendar.get(Calendar.MONTH) == record.get(Calendar.MONTH)) {
                // 同一月
                switch ((calendar.get(Calendar.DAY_OF_MONTH) - record.get(Calendar.DAY_OF_MONTH))) {
                    case 0:
                        // 当天
                        result.append(time);
                        break;
                    case 1:
                        // 昨天 HH:mm
                        result.append("昨天 ").append(time);
                        break;
                    case 2:
                        // 前天 HH:mm
                        result.append("前天 ").append(time);
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // WEEKDAY_NAMES is indexed by DAY_OF_WEEK - 1 because Calendar.SUNDAY is
                        // 1; Sundays print the date instead.
                        if (record.get(Calendar.WEEK_OF_MONTH) == calendar.get(Calendar.WEEK_OF_MONTH)) {
                            // 同一周
                            if (record.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                                // 非星期天
                                result.append(WEEKDAY_NAMES[record.get(Calendar.DAY_OF_WEEK) - 1]).append(' ').append(time);
                            } else {
                                // 星期天
                                result.append(day); // M月d日 HH:mm
                            }
                        } else {
                            // M月d日 HH:mm
                            result.append(day);
                        }
                        break;
                    default:
                        // M月d日 HH:mm
                        result.append(day);
                        break;
                }
            } else {
                // M月d日 HH:mm
                result.append(day);
            }
        } else {
            // 不同年: yyyy年M月d日 HH:mm
            result.append(dateTime);
        }
        // Appends String.format(mFormat, label) after the label, then deletes the label, leaving
        // only the wrapped text; a "%s" wrapper leaves the label unchanged.
        int length = result.length();
        result.append(String.format(sLocale, mFormat, result.toString()));
        result.delete(0, length);
        return result;
    }
}
