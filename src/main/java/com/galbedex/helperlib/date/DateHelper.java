package com.galbedex.helperlib.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date arithmetic and texts in the device's time zone and locale.
 */
public class DateHelper {

    /**
     * The same day at midnight, so dates taken at any time of that day compare equal.
     */
    public static Date getDateOnly(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Moves by whole calendar days, across month and year ends; a negative count goes back.
     */
    public static Date addDay(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTime();
    }

    /** Short weekday name, such as "Mon". */
    public static String dayString(Date date) {
        return format("EEE", date);
    }

    /** Short month name, such as "Jan". */
    public static String monthString(Date date) {
        return format("MMM", date);
    }

    /** Full month name, such as "January". */
    public static String monthStringFull(Date date) {
        return format("MMMM", date);
    }

    /** Day of the month, 1 to 31. */
    public static int dayNumber(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
