/*
 * Pins down how DataSettings turns a tab (0 day, 1 week, 2 month), a dateIndex, a compare switch
 * and a compareIndex into a DataPeriod of start, end, compare start and compare end dates plus
 * display text, and how settings and the current tab are stored. Expected dates are computed from
 * today's date and the default locale by local helpers on Calendar and DateHelper, never fixed, so
 * the checks follow the day the tests run. getPeriodsIndexed must equal getPeriods at index 0 for
 * every combination, step whole periods back for positive indexes and forward for negative ones.
 */
package com.welvinia.lookingback.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galbedex.helperlib.date.DateHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DataSettingsTest {

    /**
     * Today's date with no time part, moved by whole days; the periods are compared to these with
     * equals, so they must be date-only too.
     */
    private static Date day(int offset) {
        return DateHelper.addDay(DateHelper.getDateOnly(new Date()), offset);
    }

    /** First day of this locale week, offset by whole days. */
    private static Date weekStart(int offset) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(day(0));
        // With Monday first and today a Thursday this steps back three days; then weekStart(6) is
        // the week's last day and weekStart(-7) last week's first.
        while (cal.get(Calendar.DAY_OF_WEEK) != cal.getFirstDayOfWeek()) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        return DateHelper.addDay(cal.getTime(), offset);
    }

    private static Date monthStart(int monthsBack) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(day(0));
        // Setting day 1 before moving months keeps the result on a first; Calendar.add would
        // otherwise clamp a 31st to a shorter month's last day.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, -monthsBack);
        return cal.getTime();
    }

    private static Date monthEnd(int monthsBack) {
        // The day before the following month's first; for monthEnd(0) that is monthStart(-1), one
        // month ahead, minus a day.
        return DateHelper.addDay(monthStart(monthsBack - 1), -1);
    }

    /**
     * Calendar turns Feb 29 into Feb 28 of the year before.
     */
    private static Date yearBack(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.YEAR, -1);
        return cal.getTime();
    }

    private static String range(Date start, Date end) {
        return DateHelper.monthString(start) + " " + DateHelper.dayNumber(start) + " - "
                + DateHelper.monthString(end) + " " + DateHelper.dayNumber(end);
    }

    /**
     * Uses compare on, checks all four dates and labels each failure tab/dateIndex/compareIndex so
     * the broken case is named; returns the period for text checks.
     */
    private static DataPeriod assertPeriod(int tab, int dateIndex, int compareIndex,
                                           Date start, Date end, Date startCompare, Date endCompare) {
        DataPeriod period = new DataSettings(dateIndex, true, compareIndex).getPeriods(tab);
        String name = tab + "/" + dateIndex + "/" + compareIndex;
        assertEquals(name, start, period.start);
        assertEquals(name, end, period.end);
        assertEquals(name, startCompare, period.startCompare);
        assertEquals(name, endCompare, period.endCompare);
        return period;
    }

    @Test
    public void settingsAndTheSelectedTabAreStoredPerTab() {
        DataSettings fresh = DataSettings.get(1);
        assertEquals(0, fresh.dateIndex);
        assertTrue(fresh.isCompareEnabled);
        assertEquals(0, fresh.compareIndex);
        assertEquals(0, DataSettings.getTabIndex());

        new DataSettings(2, false, 1).save(1);
        DataSettings saved = DataSettings.get(1);
        assertEquals(2, saved.dateIndex);
        assertEquals(false, saved.isCompareEnabled);
        assertEquals(1, saved.compareIndex);
        // Saving for tab 1 leaves tab 2 at its defaults, so settings are kept per tab.
        assertTrue(DataSettings.get(2).isCompareEnabled);

        // The selected tab is stored apart from the settings and read back through the static
        // getTabIndex.
        saved.saveTabIndex(2);
        assertEquals(2, DataSettings.getTabIndex());
    }

    @Test
    public void dayAndWeekPeriods() {
        // Day tab, dateIndex 0: today compared with yesterday; the label is weekday, month and day
        // number.
        DataPeriod today = assertPeriod(0, 0, 0, day(0), day(0), day(-1), day(-1));
        assertEquals(DateHelper.dayString(day(0)) + ", " + DateHelper.monthString(day(0)) + " "
                + DateHelper.dayNumber(day(0)), today.ui);
        // dateIndex 1 is yesterday, and compareIndex 1 the same weekday a week before, day -8.
        assertPeriod(0, 1, 1, day(-1), day(-1), day(-8), day(-8));

        // Week tab, dateIndex 0: the last 7 days end yesterday (days -7 to -1) and compare with
        // the 7 days before (-14 to -8).
        DataPeriod last7 = assertPeriod(1, 0, 0, day(-7), day(-1), day(-14), day(-8));
        assertEquals(range(day(-7), day(-1)), last7.ui);
        assertEquals(range(day(-14), day(-8)), last7.uiCompare);
        // dateIndex 1 is this locale week, first to seventh day; compareIndex 1 is that week four
        // weeks back, 28 days earlier.
        assertPeriod(1, 1, 1, weekStart(0), weekStart(6), weekStart(-28), weekStart(-22));
        // dateIndex 2 is last week, compared with the week before it.
        assertPeriod(1, 2, 0, weekStart(-7), weekStart(-1), weekStart(-14), weekStart(-8));
    }

    @Test
    public void monthPeriods() {
        // Month tab, dateIndex 0: the last 30 days (-30 to -1) beside the 30 before them (-60 to
        // -31).
        DataPeriod last30 = assertPeriod(2, 0, 0, day(-30), day(-1), day(-60), day(-31));
        assertEquals(range(day(-30), day(-1)), last30.ui);
        // compareIndex 1 compares with the same dates one calendar year back.
        DataPeriod lastYear = assertPeriod(2, 0, 1, day(-30), day(-1), yearBack(day(-30)), yearBack(day(-1)));
        assertEquals(range(yearBack(day(-30)), yearBack(day(-1))), lastYear.uiCompare);

        // dateIndex 1 is this calendar month, first to last day, beside last month; labels are
        // full month names.
        DataPeriod thisMonth = assertPeriod(2, 1, 0, monthStart(0), monthEnd(0), monthStart(1), monthEnd(1));
        assertEquals(DateHelper.monthStringFull(monthStart(0)), thisMonth.ui);
        assertEquals(DateHelper.monthStringFull(monthStart(1)), thisMonth.uiCompare);
        // dateIndex 2 is last month, and compareIndex 1 the same month a year earlier.
        assertPeriod(2, 2, 1, monthStart(1), monthEnd(1), yearBack(monthStart(1)), yearBack(monthEnd(1)));
    }

    @Test
    public void indexedPeriodsStepBackWholePeriods() {
        for (int tab = 0; tab < 3; tab++) {
            // The day tab has two dateIndex options and the others three; each is tried with both
            // compare options.
            for (int dateIndex = 0; dateIndex < (tab == 0 ? 2 : 3); dateIndex++) {
                for (int compareIndex = 0; compareIndex < 2; compareIndex++) {
                    DataSettings settings = new DataSettings(dateIndex, true, compareIndex);
                    DataPeriod expected = settings.getPeriods(tab);
                    DataPeriod indexed = settings.getPeriodsIndexed(tab, 0);
                    String name = tab + "/" + dateIndex + "/" + compareIndex;
                    assertEquals(name, expected.start, indexed.start);
                    assertEquals(name, expected.end, indexed.end);
                    assertEquals(name, expected.startCompare, indexed.startCompare);
                    assertEquals(name, expected.endCompare, indexed.endCompare);
                    assertEquals(name, expected.ui, indexed.ui);
                    assertEquals(name, expected.uiCompare, indexed.uiCompare);
                }
            }
        }

        // On the day tab index 1 moves one day back and -1 one day forward.
        assertEquals(day(-1), new DataSettings(0, true, 0).getPeriodsIndexed(0, 1).start);
        assertEquals(day(1), new DataSettings(0, true, 0).getPeriodsIndexed(0, -1).start);
        // Index 2 moves this week back two weeks to weekStart(-14), and the compare week moves
        // with it to weekStart(-21).
        DataPeriod week = new DataSettings(1, true, 0).getPeriodsIndexed(1, 2);
        assertEquals(weekStart(-14), week.start);
        assertEquals(weekStart(-21), week.startCompare);
        // The last 30 days at index 1 start 30 days further back, at day -60.
        assertEquals(day(-60), new DataSettings(0, true, 0).getPeriodsIndexed(2, 1).start);
        // This month at index 1 becomes last month, a whole calendar month from first to last day,
        // with its compare one more month back.
        DataPeriod month = new DataSettings(1, true, 0).getPeriodsIndexed(2, 1);
        assertEquals(monthStart(1), month.start);
        assertEquals(monthEnd(1), month.end);
        assertEquals(monthStart(2), month.startCompare);
    }
}
