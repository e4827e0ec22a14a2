/*
 * Stores each tab's period choices as JSON in shared preferences and turns them into concrete date
 * ranges with display labels. Each tab's settings live under the prefix plus the tab index, and
 * the last selected tab lives under its own key. getPeriods builds a DataPeriod for the current
 * day, week or month choice. getPeriodsIndexed builds the same range moved back by whole periods.
 * Both methods first set start, end and ui from dateIndex, then derive the comparison range from
 * the new start (and end) according to compareIndex, so the order of those two steps matters.
 */
package com.welvinia.lookingback.entities;

import android.support.annotation.Nullable;

import com.welvinia.lookingback.base.StaticVars;
import com.google.gson.Gson;
import com.galbedex.helperlib.date.DateHelper;
import com.galbedex.helperlib.log.Logger;
import com.galbedex.helperlib.storage.SharedPrefHelper;

import java.util.Calendar;
import java.util.Date;

public class DataSettings
{
    /**
     * Picks the range option within the tab passed to getPeriods, compared against the StaticVars
     * constants for that tab.
     */
    public int dateIndex;
    public boolean isCompareEnabled;

    /**
     * Picks how the comparison range is derived from the main range. A value that matches none of
     * the tab's compare constants leaves the compare fields of DataPeriod unset.
     */
    public int compareIndex;

    /**
     * Key prefix for preferences: "DATA_SETTINGS_" followed by a tab index for that tab's JSON, or
     * "DATA_SETTINGS_tabIndex" for the selected tab.
     */
    private static final String dataPrefix = "DATA_SETTINGS_";

    public DataSettings()
    {
    }

    public DataSettings(int dateIndex, boolean isCompareEnabled, int compareIndex)
    {
        this.dateIndex = dateIndex;
        this.isCompareEnabled = isCompareEnabled;
        this.compareIndex = compareIndex;
    }

    /**
     * Reads the JSON saved by save for the same tab index and rebuilds the object with Gson.
     */
    @Nullable
    public static DataSettings get(int tabIndex)
    {
        String data = SharedPrefHelper.getString(dataPrefix + tabIndex);

        DataSettings settings;

        // With nothing stored, defaults to date index 0, comparison enabled and compare index 0.
        if (data == null)
            settings = new DataSettings(0, true, 0);
        else
        {
            Gson gson = new Gson();
            settings = gson.fromJson(data, DataSettings.class);
        }

        return settings;
    }

    /**
     * Serializes all three public fields to JSON, so fields added later are persisted too unless
     * marked transient.
     */
    public void save(int tabIndex)
    {
        Gson gson = new Gson();
        String data = gson.toJson(this);

        SharedPrefHelper.setString(dataPrefix + tabIndex, data);
    }

    /**
     * Pairs with saveTabIndex, sharing the same fixed key.
     */
    public static int getTabIndex()
    {
        return SharedPrefHelper.getInt(dataPrefix + "tabIndex");
    }

    /**
     * Uses no instance state; only the argument is written.
     */
    public void saveTabIndex(int tabIndex)
    {
        SharedPrefHelper.setInt(dataPrefix + "tabIndex", tabIndex);
    }

    /**
     * Computes ranges relative to the device's current time and default Calendar. One Calendar is
     * reused across steps, so each compare branch resets it with setTime before shifting.
     */
    public DataPeriod getPeriods(int tabIndex)
    {
        Date date = new Date();

        Calendar cal = Calendar.getInstance();

        DataPeriod dataPeriod = new DataPeriod();

        if (tabIndex == StaticVars.DATA_SETTINGS_DAY)
        {
            if (dateIndex == StaticVars.DATA_SETTINGS_DAY_TODAY)
            {
                // For single-day ranges, start and end hold the same Date object, so mutating one
                // changes the other.
                dataPeriod.start = DateHelper.getDateOnly(date);
                dataPeriod.end = dataPeriod.start;

                dataPeriod.ui = getDayFormat(dataPeriod.start);
            }
            else if (dateIndex == StaticVars.DATA_SETTINGS_DAY_YESTERDAY)
            {
                // Moves the calendar to yesterday. The compare branches below reset it from start
                // anyway.
                cal.add(Calendar.DAY_OF_MONTH, -1);
                dataPeriod.start = DateHelper.getDateOnly(cal.getTime());
                dataPeriod.end = dataPeriod.start;

                dataPeriod.ui = getDayFormat(dataPeriod.start);
            }

            // The comparison range is one day, shifted 1 or 7 days back from start.
            if (compareIndex == StaticVars.DATA_SETTINGS_DAY_PREVIOUS_DAY)
            {
                cal.setTime(dataPeriod.start);
                cal.add(Calendar.DAY_OF_MONTH, -1);
                dataPeriod.startCompare = DateHelper.getDateOnly(cal.getTime());
                dataPeriod.endCompare = dataPeriod.startCompare;

                dataPeriod.uiCompare = getDayFormat(dataPeriod.startCompare);
            }
            else if (compareIndex == StaticVars.DATA_SETTINGS_DAY_SAME_DAY_LAST_WEEK)
            {
                cal.setTime(dataPeriod.start);
                cal.add(Calendar.DAY_OF_MONTH, -7);
                dataPeriod.startCompare = DateHelper.getDateOnly(cal.getTime());
                dataPeriod.endCompare = dataPeriod.startCompare;

                dataPeriod.uiCompare = getDayFormat(dataPeriod.startCompare);
            }
        }

        if (tabIndex == StaticVars.DATA_SETTINGS_WEEK)
        {
            if (dateIndex == StaticVars.DATA_SETTINGS_WEEK_LAST_7_DAYS)
            {
                // Ends yesterday and starts six days before that, giving seven days in all. For
                // example, if today is the 15th, end is the 14th and start is the 8th.
                cal.add(Calendar.DAY_OF_MONTH, -1);
                dataPeriod.end = DateHelper.getDateOnly(cal.getTime());

                cal.add(Calendar.DAY_OF_MONTH, -6);
                dataPeriod.start = DateHelper.getDateOnly(cal.getTime());

                dataPeriod.ui = getWeekFormat(dataPeriod.start, dataPeriod.end);
            }
            else if (dateIndex == StaticVars.DATA_SETTINGS_WEEK_THIS_WEEK)
            {
                // The first weekday depends on the default locale, so "this week" may begin on
                // Sunday or Monday.
                Logger.Log("getFirstDayOfWeek: " + cal.getFirstDayOfWeek());
                // Setting DAY_OF_WEEK keeps the calendar in the current week and moves it to that
                // week's first day. Adding 6 days then reaches the last day.
                cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());

                dataPeriod.start = DateHelper.getDateOnly(cal.getTime());

                cal.add(Calendar.DAY_OF_MONTH, 6);
                dataPeriod.end = DateHelper.getDateOnly(cal.getTime());

                dataPeriod.ui = getWeekFormat(dataPeriod.start, dataPeriod.end);
            }
            else if (dateIndex == StaticVars.DATA_SETTINGS_WEEK_LAST_WEEK)
            {
                // Goes to the first day of the current week, then back seven days, so the range is
                // the whole previous locale week.
                cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                cal.add(Calendar.DAY_OF_MONTH, -7);

                dataPeriod.start = DateHelper.getDateOnly(cal.getTime());
                cal.add(Calendar.DAY_OF_MONTH, 6);

                dataPeriod.end = DateHelper.getDateOnly(cal.getTime());

                dataPeriod.ui = getWeekFormat(dataPeriod.start, dataPeriod.end);
            }

            // Comparison weeks are always seven days long, starting 7 or 28 days before start.
            // They do not depend on how the main week was chosen.
            if (compareIndex == StaticVars.DATA_SETTINGS_WEEK_PREVIOUS_WEEK)
            {
                cal.setTime(dataPeriod.start);
                cal.add(Calendar.DAY_OF_MONTH, -7);

                dataPeriod.startCompare = DateHelper.getDateOnly(cal.getTime());
                cal.add(Calendar.DAY_OF_MONTH, 6);

                dataPeriod.endCompare = DateHelper.getDateOnly(cal.getTime());

                dataPeriod.uiCompare = getWeekFormat(dataPeriod.startCompare, dataPeriod.endCompare);
            }
            else if (compareIndex == StaticVars.DATA_SETTINGS_WEEK_FOUR_WEEKS_AGO)
            {
                cal.setTime(dataPeriod.start);
                cal.add(Calendar.DAY_OF_MONTH, -28);

                dataPeriod.startCompare = DateHelper.getDateOnly(cal.getTime());
                cal.add(Calendar.DAY_OF_MONTH, 6);

                dataPeriod.endCompare = DateHelper.getDateOnly(cal.getTime());

                dataPeriod.uiCompare = getWeekFormat(dataPeriod.startCompare, dataPeriod.endCompare);
            }
        }

        if (tabIndex == StaticVars.DATA_SETTINGS_MONTH)
        {
            if (dateIndex == StaticVars.DATA_SETTINGS_MONTH_LAST_30_DAYS)
            {
                // Ends yesterday and starts 29 days earlier, giving a 30-day window. For example,
                // if today is the 31st, the range is the 1st through the 30th.
                cal.add(Calendar.DAY_OF_MONTH, -1);
                dataPeriod.end = DateHelper.getDateOnly(cal.getTime());

                cal.add(Calendar.DAY_OF_MONTH, -29);
                dataPeriod.start = DateHelper.getDateOnly(cal.getTime());

                dataPeriod.ui = getMonthFormat(dataPeriod.start, dataPeriod.end);
            }
            else if (dateIndex == StaticVars.DATA_SETTINGS_MONTH_THIS_MONTH)
            {
                Logger.Log("getFirstDayOfWeek: " + cal.getFirstDayOfWeek());
                // Day 1 followed by getActualMaximum covers the whole calendar month, ending on
                // the 28th, 29th, 30th or 31st as appropriate.
                cal.set(Calendar.DAY_OF_MONTH, 1);

                dataPeriod.start = DateHelper.getDateOnly(cal.getTime());

                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                dataPeriod.end = DateHelper.getDateOnly(cal.getTime());

                dataPeriod.ui = getMonthFormat(dataPeriod.start);
            }
            else if (dateIndex == StaticVars.DATA_SETTINGS_MONTH_LAST_MONTH)
            {
                // Calendar.add clamps the day, so the 31st minus one month lands on the previous
                // month's last day. Setting day 1 afterwards gives its first day.
                cal.add(Calendar.MONTH, -1);
                cal.set(Calendar.DAY_OF_MONTH, 1);

                dataPeriod.start = DateHelper.getDateOnly(cal.getTime());

                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                dataPeriod.end = DateHelper.getDateOnly(cal.getTime());

                dataPeriod.ui = getMonthFormat(dataPeriod.start);
            }

            // A 30-day range is compared with the 30 days just before it. Whole-month ranges are
            // compared with the previous calendar month.
            if (compareIndex == StaticVars.DATA_SETTINGS_MONTH_PREVIOUS_MONTH)
            {
                cal.setTime(dataPeriod.start);

                if (dateIndex == StaticVars.DATA_SETTINGS_MONTH_LAST_30_DAYS)
                {
                    // Steps back one day from start to get the comparison end, then 29 more days
                    // to get its start.
                    cal.add(Calendar.DAY_OF_MONTH, -1);
                    dataPeriod.endCompare = DateHelper.getDateOnly(cal.getTime());

                    cal.add(Calendar.DAY_OF_MONTH, -29);
                    dataPeriod.startCompare = DateHelper.getDateOnly(cal.getTime());

                    dataPeriod.uiCompare = getMonthFormat(dataPeriod.startCompare, dataPeriod.endCompare);
                }
                else
                {
                    // Start is the 1st here, so subtracting a month gives the previous month's
                    // 1st, and getActualMaximum gives its last day.
                    cal.add(Calendar.MONTH, -1);
                    dataPeriod.startCompare = DateHelper.getDateOnly(cal.getTime());

                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                    dataPeriod.endCompare = DateHelper.getDateOnly(cal.getTime());

                    dataPeriod.uiCompare = getMonthFormat(dataPeriod.startCompare);
                }
            }
            else if (compareIndex == StaticVars.DATA_SETTINGS_MONTH_SAME_MONTH_LAST_YEAR)
            {
                // Shifts start and end back a year separately. A leap-day end such as the 29th of
                // February clamps to the 28th.
                cal.setTime(dataPeriod.start);
                cal.add(Calendar.YEAR, -1);

                dataPeriod.startCompare = DateHelper.getDateOnly(cal.getTime());

                cal.setTime(dataPeriod.end);
                cal.add(Calendar.YEAR, -1);

                dataPeriod.endCompare = DateHelper.getDateOnly(cal.getTime());

                // A 30-day range gets a "month day - month day" label. Whole months get the full
                // month name.
                if (dateIndex == StaticVars.DATA_SETTINGS_MONTH_LAST_30_DAYS)
                    dataPeriod.uiCompare = getMonthFormat(dataPeriod.startCompare, dataPeriod.endCompare);
                else
                    dataPeriod.uiCompare = getMonthFormat(dataPeriod.startCompare);
            }
        }

        return dataPeriod;
    }

    /**
     * Same rules as getPeriods, but the main range is moved back by periodIndex whole periods, and
     * 0 gives the current range. Compare ranges are then derived from the shifted start as before.
     */
    public DataPeriod getPeriodsIndexed(int tabIndex, int periodIndex)
    {
        Date date = new Date();

        Calendar cal = Calendar.getInstance();

        DataPeriod dataPeriod = new DataPeriod();

        if (tabIndex == StaticVars.DATA_SETTINGS_DAY)
        {
            if (dateIndex == StaticVars.DATA_SETTINGS_DAY_TODAY)
            {
                // With periodIndex 2, the range is the day two days before today.
                cal.add(Calendar.DAY_OF_MONTH, -1 * periodIndex);
                dataPeriod.start = DateHelper.getDateOnly(cal.getTime());
                dataPeriod.end = dataPeriod.start;

                dataPeriod.ui = getDayFormat(dataPeriod.start);
            }
            else if (dateIndex == StaticVars.DATA_SETTINGS_DAY_YESTERDAY)
            {
                // Adds one extra day on top of the shift, so index 0 is yesterday.
                cal.add(Calendar.DAY_OF_MONTH, (-1 * periodIndex) - 1);
                dataPeriod.start = DateHelper.getDateOnly(cal.getTime());
                dataPeriod.end = dataPeriod.start;

                dataPeriod.ui = getDayFormat(dataPeriod.start);
            }

            if (compareIndex == StaticVars.DATA_SETTINGS_DAY_PREVIOUS_DAY)
            {
                cal.setTime(dataPeriod.start);
                cal.add(Calendar.DAY_OF_MONTH, -1);

                dataPeriod.startCompare = DateHelper.getDateOnly(cal.getTime());
                dataPeriod.endCompare = dataPeriod.startCompare;

                dataPeriod.uiCompare = getDayFormat(dataPeriod.startCompare);
            }
            else if (compareIndex == StaticVars.DATA_SETTINGS_DAY_SAME_DAY_LAST_WEEK)
            {
                cal.setTime(dataPeriod.start);
                cal.add(Calendar.DAY_OF_MONTH, -7);

                dataPeriod.startCompare = DateHelper.getDateOnly(cal.getTime());
                dataPeriod.endCompare = dataPeriod.startCompare;

                dataPeriod.uiCompare = getDayFormat(dataPeriod.startCompare);
            }
        }

        if (tabIndex == StaticVars.DATA_SETTINGS_WEEK)
        {
            if (dateIndex == StaticVars.DATA_SETTINGS_WEEK_LAST_7_DAYS)
            {
                // Moves seven days back per index, plus one to end on yesterday at index 0. For
                // example, with today the 15th and index 1, end is the 7th and start is the 1st.
                cal.add(Calendar.DAY_OF_MONTH, ((-7 * periodIndex) - 1));
                dataPeriod.end = DateHelper.getDateOnly(cal.getTime());

                cal.add(Calendar.DAY_OF_MONTH, -6);
                dataPeriod.start = DateHelper.getDateOnly(cal.getTime());

                dataPeriod.ui = getWeekFormat(dataPeriod.start, dataPeriod.end);
            }
            else if (dateIndex == StaticVars.DATA_SETTINGS_WEEK_THIS_WEEK)
            {
                Logger.Log("getFirstDayOfWeek: " + cal.getFirstDayOfWeek());
                cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                // Steps back whole weeks from the current locale week's first day, so each index
                // lands on an earlier week's start.
                cal.add(Calendar.DAY_OF_MONTH, -7 * periodIndex);

                dataPeriod.start = DateHelper.getDateOnly(cal.getTime());

                cal.add(Calendar.DAY_OF_MONTH, 6);
                dataPeriod.end = DateHelper.getDateOnly(cal.getTime());

                dataPeriod.ui = getWeekFormat(dataPeriod.start, dataPeriod.end);
            }
            else if (dateIndex == StaticVars.DATA_SETTINGS_WEEK_LAST_WEEK)
            {
                cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                // The extra -7 makes index 0 the previous week rather than the current one.
                cal.add(Calendar.DAY_OF_MONTH, (-7 * periodIndex) - 7);

                dataPeriod.start = DateHelper.getDateOnly(cal.getTime());
                cal.add(Calendar.DAY_OF_MONTH, 6);
                dataPeriod.end = DateHelper.getDateOnly(cal.getTime());

                dataPeriod.ui = getWeekFormat(dataPeriod.start, dataPeriod.end);
            }

            if (compareIndex == StaticVars.DATA_SETTINGS_WEEK_PREVIOUS_WEEK)
            {
                cal.setTime(dataPeriod.start);
                cal.add(Calendar.DAY_OF_MONTH, -7);

                dataPeriod.startCompare = DateHelper.getDateOnly(cal.getTime());
                cal.add(Calendar.DAY_OF_MONTH, 6);

                dataPeriod.endCompare = DateHelper.getDateOnly(cal.getTime());

                dataPeriod.uiCompare = getWeekFormat(dataPeriod.startCompare, dataPeriod.endCompare);
            }
            else if (compareIndex == StaticVars.DATA_SETTINGS_WEEK_FOUR_WEEKS_AGO)
            {
                cal.setTime(dataPeriod.start);
                cal.add(Calendar.DAY_OF_MONTH, -28);

                dataPeriod.startCompare = DateHelper.getDateOnly(cal.getTime());
                cal.add(Calendar.DAY_OF_MONTH, 6);

                dataPeriod.endCompare = DateHelper.getDateOnly(cal.getTime());

                dataPeriod.uiCompare = getWeekFormat(dataPeriod.startCompare, dataPeriod.endCompare);
            }
        }

        if (tabIndex == StaticVars.DATA_SETTINGS_MONTH)
        {
            if (dateIndex == StaticVars.DATA_SETTINGS_MONTH_LAST_30_DAYS)
            {
                // Uses fixed 30-day blocks, not calendar months. Index 1 ends 31 days ago.
                cal.add(Calendar.DAY_OF_MONTH, (-30 * periodIndex) - 1);
                dataPeriod.end = DateHelper.getDateOnly(cal.getTime());

                cal.add(Calendar.DAY_OF_MONTH, -29);
                dataPeriod.start = DateHelper.getDateOnly(cal.getTime());

                dataPeriod.ui = getMonthFormat(dataPeriod.start, dataPeriod.end);
            }
            else if (dateIndex == StaticVars.DATA_SETTINGS_MONTH_THIS_MONTH)
            {
                Logger.Log("getFirstDayOfWeek: " + cal.getFirstDayOfWeek());
                // Day 1 is set before the month shift, so the calendar stays on the 1st of each
                // target month.
                cal.set(Calendar.DAY_OF_MONTH, 1);

                cal.add(Calendar.MONTH, -1 * periodIndex);
                dataPeriod.start = DateHelper.getDateOnly(cal.getTime());

                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                dataPeriod.end = DateHelper.getDateOnly(cal.getTime());

                dataPeriod.ui = getMonthFormat(dataPeriod.start);
            }
            else if (dateIndex == StaticVars.DATA_SETTINGS_MONTH_LAST_MONTH)
            {
                // The extra -1 makes index 0 the previous calendar month. The day is set to 1
                // after the clamped month shift.
                cal.add(Calendar.MONTH, (-1 * periodIndex) - 1);
                cal.set(Calendar.DAY_OF_MONTH, 1);

                dataPeriod.start = DateHelper.getDateOnly(cal.getTime());

                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                dataPeriod.end = DateHelper.getDateOnly(cal.getTime());

                dataPeriod.ui = getMonthFormat(dataPeriod.start);
            }

            if (compareIndex == StaticVars.DATA_SETTINGS_MONTH_PREVIOUS_MONTH)
            {
                cal.setTime(dataPeriod.start);

                if (dateIndex == StaticVars.DATA_SETTINGS_MONTH_LAST_30_DAYS)
                {
                    cal.add(Calendar.DAY_OF_MONTH, -1);
                    dataPeriod.endCompare = DateHelper.getDateOnly(cal.getTime());

                    cal.add(Calendar.DAY_OF_MONTH, -29);
                    dataPeriod.startCompare = DateHelper.getDateOnly(cal.getTime());

                    dataPeriod.uiCompare = getMonthFormat(dataPeriod.startCompare, dataPeriod.endCompare);
                }
                else
                {
                    cal.add(Calendar.MONTH, -1);
                    dataPeriod.startCompare = DateHelper.getDateOnly(cal.getTime());

                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                    dataPeriod.endCompare = DateHelper.getDateOnly(cal.getTime());

                    dataPeriod.uiCompare = getMonthFormat(dataPeriod.startCompare);
                }
            }
            else if (compareIndex == StaticVars.DATA_SETTINGS_MONTH_SAME_MONTH_LAST_YEAR)
            {
                cal.setTime(dataPeriod.start);
                cal.add(Calendar.YEAR, -1);

                dataPeriod.startCompare = DateHelper.getDateOnly(cal.getTime());

                cal.setTime(dataPeriod.end);
                cal.add(Calendar.YEAR, -1);

                dataPeriod.endCompare = DateHelper.getDateOnly(cal.getTime());

                if (dateIndex == StaticVars.DATA_SETTINGS_MONTH_LAST_30_DAYS)
                    dataPeriod.uiCompare = getMonthFormat(dataPeriod.startCompare, dataPeriod.endCompare);
                else
                    dataPeriod.uiCompare = getMonthFormat(dataPeriod.startCompare);
            }
        }

        return dataPeriod;
    }

    /**
     * Builds "weekday, month day" from the strings DateHelper returns for the date.
     */
    private String getDayFormat(Date date)
    {
        return DateHelper.dayString(date) + ", " + DateHelper.monthString(date) + " " + DateHelper.dayNumber(date);
    }

    /**
     * Builds "month day - month day" from both ends. The month is repeated even when start and end
     * share it.
     */
    private String getWeekFormat(Date start, Date end)
    {
        return DateHelper.monthString(start) + " " + DateHelper.dayNumber(start) + " - " + DateHelper.monthString(end) + " " + DateHelper.dayNumber(end);
    }

    /**
     * Produces the same text as getWeekFormat. Used for 30-day ranges.
     */
    private String getMonthFormat(Date start, Date end)
    {
        return DateHelper.monthString(start) + " " + DateHelper.dayNumber(start) + " - " + DateHelper.monthString(end) + " " + DateHelper.dayNumber(end);
    }

    /**
     * Label for whole-month ranges, taken from DateHelper's full month string.
     */
    private String getMonthFormat(Date start)
    {
        return DateHelper.monthStringFull(start);
    }
}
