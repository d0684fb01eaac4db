/*
 * Holds one credit change entry and turns its date and amount into display strings. Each date
 * formatter checks for a missing date before formatting, so an unset date never throws. mock
 * builds a list of empty placeholder entries.
 */
package com.jalvelix.healthclub.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CreditLog {
    public Date date;
    public String referType;
    public double affectCredits;
    public double affectNumber;
    public String detail;

    /**
     * The plus flag forces a sign and two decimals, so 3.5 gives "+3.50" and -2 gives "-2.00". It
     * reads affectNumber, not affectCredits.
     */
    public String getAffectString() {
        return String.format("%+.2f", affectNumber);
    }

    /**
     * Calendar.MONTH is zero-based, so January yields 0 and December yields 11. -1 marks a missing
     * date.
     */
    public int getMonthIndex() {
        if (date == null) {
            return -1;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH);
    }

    public String getWeekString() {
        if (date == null) {
            return "";
        }

        // "E" renders the short weekday name under Locale.CHINA, in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("E", Locale.CHINA);
        return format.format(date);
    }

    public String getMonthString() {
        if (date == null) {
            return "";
        }

        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.CHINA);
        return format.format(date);
    }

    /**
     * Gives 24-hour hours and minutes, such as 14:05. A missing date returns null, not the empty
     * string the other formatters return.
     */
    public String getTimeString() {
        if (date == null) {
            return null;
        }

        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return format.format(date);
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getReferType() {
        return referType;
    }

    public void setReferType(String referType) {
        this.referType = referType;
    }

    public double getAffectCredits() {
        return affectCredits;
    }

    public void setAffectCredits(double affectCredits) {
        this.affectCredits = affectCredits;
    }

    public static List<CreditLog> mock(int count) {
        // A negative count falls back to 10 entries, and zero gives an empty list.
        if (count < 0) {
            count = 10;
        }

        List<CreditLog> creditLogs = new ArrayList<>(count);
        for (int i=0;i<count;i++) {
            creditLogs.add(new CreditLog());
        }
        return creditLogs;
    }
}
