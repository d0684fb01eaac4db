/*
 * Formats and parses dates with Locale.CHINA patterns in the device's default time zone, building
 * a fresh SimpleDateFormat on each call so no formatter is shared between threads. Day checks such
 * as today, yesterday, same month or same year format both sides and compare the strings, so two
 * times match whenever they fall on the same calendar day, whatever their hour. Formatting a null
 * date returns null.
 */
package com.jalvelix.healthclub.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats shared by the app. Day keys (exerciseDate, resource dates, alarm names) are "yyyy-MM-dd".
 */
public class DateUtils2 {

    private static final String DAY = "yyyy-MM-dd";
    private static final String DAY_TIME = "yyyy-MM-dd HH:mm:ss";

    private static String format(String pattern, Date date) {
        return date == null ? null : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(Date date) {
        return format(DAY, date);
    }

    /** month is 0-based, as DatePicker gives it. */
    public static String formatDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.set keeps the current time of day, which the day format drops; the Calendar is
        // lenient, so month 12 rolls over to January of the next year.
        calendar.set(year, month, day);
        return formatDate(calendar.getTime());
    }

    public static String formatDayStart(Date date) {
        // The day string carries no time, so the plain date already stands for the start of the
        // day.
        return formatDate(date);
    }

    public static String formatDateTime(Date date) {
        return format(DAY_TIME, date);
    }

    public static String formatChineseDate(Date date) {
        return format("yyyy年MM月dd日", date);
    }

    public static String formatYear(Date date) {
        return format("yyyy", date);
    }

    /** "今天", "昨天" or "MM-dd". */
    public static String formatRelativeDay(Date date) {
        if (date == null) {
            return null;
        }
        // Checked before yesterday; dates older than yesterday show month and day without a year.
        if (isSameDay(date.getTime())) {
            return "今天";
        }
        return isYesterday(date) ? "昨天" : format("MM-dd", date);
    }

    public static String getTodayStart() {
        return formatDate(new Date());
    }

    public static String getTomorrowStart() {
        // Adding a day through Calendar carries over month and year ends before only the day
        // string is kept.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return formatDate(calendar.getTime());
    }

    public static boolean isSameDay(long millis) {
        return getTodayStart().equals(formatDate(new Date(millis)));
    }

    public static boolean isYesterday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return formatDate(calendar.getTime()).equals(formatDate(date));
    }

    public static boolean isSameMonth(long millis) {
        return format("yyyy-MM", new Date()).equals(format("yyyy-MM", new Date(millis)));
    }

    /** Whether the date falls in the year that yesterday belongs to. */
    public static boolean isSameYearAsYesterday(Date date) {
        // On the first day of a year, yesterday lies in the previous year, so a date from today
        // returns false.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format("yyyy", calendar.getTime()).equals(format("yyyy", date));
    }

    /** Parses the day of "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss"; null if it is not a date. */
    public static Date parseDate(String text) {
        try {
            // parse reads from the start and ignores trailing text, so "yyyy-MM-dd HH:mm:ss" input
            // yields that day at midnight.
            return text == null ? null : new SimpleDateFormat(DAY, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDateTime(String text) {
        try {
            return text == null ? null : new SimpleDateFormat(DAY_TIME, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            // Text without a time part fails this pattern and is parsed again as a plain day,
            // which gives midnight.
            return parseDate(text);
        }
    }
}
