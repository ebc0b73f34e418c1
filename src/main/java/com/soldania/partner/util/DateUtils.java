/*
 * Static helpers that turn the current time or a millisecond value into text in several fixed
 * patterns. They also parse text in those patterns back into milliseconds, compare or shift dates,
 * and print durations as zero-padded clock text. Most methods build a new SimpleDateFormat on each
 * call, in the default time zone and locale; only toMonthDay reuses the static formatters. Most
 * methods that read a date string fall back to the current time when parsing fails, so bad input
 * looks like "now" instead of failing. Null input to those methods still throws, because they
 * catch only ParseException.
 */
package com.soldania.partner.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Shared parser for toMonthDay; the other methods that format or parse create their own
     * SimpleDateFormat on each call.
     */
    private final static SimpleDateFormat FULL_DATE_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final static SimpleDateFormat MONTH_DAY_TIME = new SimpleDateFormat("MM-dd HH:mm");
    private final static SimpleDateFormat MONTH_DAY = new SimpleDateFormat("MM-dd");

    /**
     * 当前时间毫秒值
     */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 格式化毫秒到日期
     */
    public static String formatDateTime(long millisecond) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // DateFormat.format(Object) takes the long as a Number and treats it as milliseconds since
        // the epoch, printed in the default time zone.
        return format.format(millisecond);
    }

    /**
     * 格式化毫秒到日期,格式:yyyy/MM/dd
     */
    public static String formatSlashDate(long millisecond) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(millisecond);
    }


    /**
     * 格式化日期字符串
     */
    public static String currentDateTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date().getTime());
    }

    public static String currentSlashDateTimeText() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return format.format(System.currentTimeMillis());
    }

    public static String currentHourMinute() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date());
    }

    /**
     * 当前时间,格式:HH:mm:ss
     */
    public static String currentTimeOfDay() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(new Date().getTime());
    }

    /**
     * 尝试格式化日期如2014-10-02 10:00:00到10-02,失败时返回原字符串
     */
    public static String toMonthDay(String dateTime) {
        try {
            // A full date-time string comes back as just its month and day; because any Exception
            // is caught, unparseable or null input is returned unchanged, null included.
            Date date = FULL_DATE_TIME.parse(dateTime);
            return MONTH_DAY.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    public static String formatChineseDate() {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        return format.format(new Date().getTime());
    }

    /**
     * 当前日期及星期,格式:MM月dd日 EEEE
     */
    public static String formatChineseDateWithWeek() {
        // EEEE writes the full weekday name in the default locale, so only the month and day
        // literals are fixed Chinese text.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 EEEE");
        return format.format(new Date().getTime());
    }

    public static String currentSlashDateTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return format.format(System.currentTimeMillis());
    }

    public static String currentSlashDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(System.currentTimeMillis());
    }

    /**
     * 当前年份
     */
    public static String currentYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        return String.valueOf(year);
    }

    public static String yesterdaySlashDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls across month and year boundaries, so on the first of a month the
        // result is the last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(calendar.getTimeInMillis());
    }


    /**
     * @param slashDateTime 2016/09/27 10:00:00
     */
    public static long parseSlashDateTime(String slashDateTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date;
        try {
            // Parsing is lenient by default, so out-of-range fields roll over instead of failing,
            // and text after a match is ignored; a null argument throws NullPointerException
            // because only ParseException is caught.
            date = format.parse(slashDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            // Failure quietly gives the current time, so callers cannot tell bad input from a
            // value equal to now.
            date = new Date();
        }
        return date.getTime();
    }

    /**
     * @param slashDate 2016/09/27
     */
    public static long parseSlashDate(String slashDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        Date date;
        try {
            date = format.parse(slashDate);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        return date.getTime();
    }

    /**
     * @param dateTime 2016-09-27 10:00:00
     */
    public static long parseDateTime(String dateTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = format.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        return date.getTime();
    }

    public static String formatTimeFromSlash(String slashDateTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date;
        try {
            date = format.parse(slashDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        // On a parse failure this prints the current time of day, not anything from the input.
        return new SimpleDateFormat("HH:mm:ss").format(date);
    }

    /**
     * 格式化分秒
     */
    public static String formatMinutesSeconds(long millisecond) {
        // Whole hours are dropped first: 3,725,000 ms leaves 125,000 ms, which is 2 minutes and 5
        // seconds, printed "02:05".
        millisecond = millisecond % (60 * 60 * 1000);
        int minutes = (int) (millisecond / (1000 * 60));// 分
        int second = (int) (millisecond % (1000 * 60) / 1000);// 秒
        return String.format("%s%d:%s%d",
                minutes < 10 ? "0" : "",
                minutes,
                second < 10 ? "0" : "",
                second);
    }

    /**
     * 获取当前时间,格式：yyyy-MM-dd
     */
    public static String currentDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(System.currentTimeMillis());
    }

    /**
     * 2013年开始到现在的秒数
     */
    public static long secondsSince2013() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        long startTime = 0;
        long currentTime = 0;
        try {
            // The start is parsed in the default time zone, so it is local midnight, and both
            // values are whole seconds; if this parse failed, currentTime would stay 0 and be
            // returned.
            startTime = sdf.parse("01/01/2013 00:00:00").getTime() / 1000;
            currentTime = (new Date().getTime() / 1000) - startTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currentTime;
    }

    public static String dateAfterDays(int day) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // A negative day moves backward; the result has no time of day.
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return sdf.format(calendar.getTime());
    }

    public static String formatDateTimeAt(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(timestamp);
    }

    public static String formatDateWithSeparator(String separator) {
        // The separator goes into the pattern unquoted, so letters in it are read as pattern
        // fields and an unknown letter throws IllegalArgumentException; "." gives yyyy.MM.dd.
        SimpleDateFormat format = new SimpleDateFormat("yyyy" + separator + "MM" + separator + "dd HH:mm:ss");
        return format.format(new Date().getTime());
    }

    public static String formatElapsedHms(long millisecond) {
        // Hours are not capped at 24: 90,061,000 ms gives 25 hours, 1 minute and 1 second, printed
        // "25:01:01"; 100 hours or more print three digits.
        int hour = (int) (millisecond / (60 * 60 * 1000)); // 小时
        millisecond = millisecond % (60 * 60 * 1000);
        int minutes = (int) (millisecond / (1000 * 60));// 分
        int second = (int) (millisecond % (1000 * 60) / 1000);// 秒
        return String.format("%s%d:%s%d:%s%d",
                hour < 10 ? "0" : "",
                hour,
                minutes < 10 ? "0" : "",
                minutes,
                second < 10 ? "0" : "",
                second);
    }

    /**
     * 2016/09/27 09:00:00 =>0927
     */
    public static String formatMonthDayCompact(String slashDateTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date;
        try {
            date = format.parse(slashDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        // MMdd drops the year and the time; a parse failure gives today's month and day.
        return new SimpleDateFormat("MMdd").format(date);
    }

    /**
     * 判断系统时间是否在参照时间之后
     * 2016-09-27 10:00:00 与当前时间进行比较，当前时间大于等于则返回true
     */
    public static boolean isBeforeNow(String dateTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = format.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure, date is created before currentTimeMillis is read, so the
            // comparison below returns true; null input throws.
            date = new Date();
        }
        long currentTime = System.currentTimeMillis();
        long compareTime = date.getTime();
        return currentTime >= compareTime;
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatWithPattern(String formatPattern) {
        // The pattern is used as given; an invalid one throws IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(formatPattern);
        return format.format(new Date());
    }

    /**
     * 比较两个日期,格式:yyyy-MM-dd
     * 第二个日期较晚返回-1,较早返回1,相同返回0,为空或解析失败返回-2
     */
    @SuppressLint("SimpleDateFormat")
    public static int compareDateStrings(String firstDate, String secondDate) {
        int result = -2;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // A null or empty argument leaves the result at -2, and so does a ParseException from
            // either date.
            if (!TextUtils.isEmpty(firstDate) && !TextUtils.isEmpty(secondDate)) {
                Date date1 = sdf.parse(firstDate);
                Date date2 = sdf.parse(secondDate);
                // If the second date is one day after the first, difference is 86,400,000, which
                // is positive, so the method returns -1.
                long difference = date2.getTime() - date1.getTime();
                if (difference > 0) {
                    result = -1;
                } else if (difference < 0) {
                    result = 1;
                } else {
                    result = 0;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Integer division truncates toward zero. For example, 36 hours gives 1, and a 23-hour day
     * around a DST change gives 0. The result is negative when end is earlier.
     */
    public static int daysBetween(Date start, Date end) {
        return (int) ((end.getTime() - start.getTime()) / 86400000);
    }
}
