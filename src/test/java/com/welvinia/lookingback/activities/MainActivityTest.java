/*
 * Checks the main stats list: one row per category with its total and daily average for the chosen
 * period beside the same for the compare period, and the period labels above the list. The first
 * test seeds entries today, yesterday and three days back, reads the default settings, then acts
 * as the settings screen by saving new settings itself and delivering RESULT_OK, after which the
 * list must show the new period. The second builds a StatsListAdapter directly to check the
 * formatting of large totals and of averages, without stored data.
 */
package com.welvinia.lookingback.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.welvinia.lookingback.R;
import com.welvinia.lookingback.ScreenTest;
import com.welvinia.lookingback.adapters.StatsListAdapter;
import com.welvinia.lookingback.entities.DataSettings;
import com.welvinia.lookingback.entities.StatsEntity;
import com.welvinia.lookingback.models.Category;
import com.welvinia.lookingback.models.MyData;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

public class MainActivityTest extends ScreenTest {

    /**
     * Each time text reads as a total, a newline, then a daily average.
     */
    private static void assertRow(View row, String category, String time, String timeCompare) {
        assertEquals(category, text(row, R.id.textViewCategory));
        assertEquals(time, text(row, R.id.textViewTime));
        assertEquals(timeCompare, text(row, R.id.textViewTimeCompare));
    }

    @Test
    public void listsEachCategorysTotalsForThePeriodBesideTheComparePeriod() {
        Category.addCategory("Work");
        Category.addCategory("Sleep");
        MyData.addMyData(1, 60, day(0));
        MyData.addMyData(1, 30, day(-1));
        MyData.addMyData(2, 120, day(-1));
        MyData.addMyData(2, 45, day(-3));
        // With defaults, today against yesterday, Work has 60 today and 30 yesterday, while Sleep
        // has none today and 120 yesterday; its 45 three days back falls outside both periods.
        MainActivity activity = start(MainActivity.class);

        // Nothing saved: today beside the previous day.
        assertEquals(new DataSettings(0, true, 0).getPeriods(0).ui, text(activity.getWindow().getDecorView(), R.id.textViewPeriod));
        assertEquals(new DataSettings(0, true, 0).getPeriods(0).uiCompare,
                text(activity.getWindow().getDecorView(), R.id.textViewPeriodCompare));
        // A one-day period makes each average equal its total.
        assertRow(row(activity, R.id.listViewStats, 0), "Work", "1h 0m\n1h 0m daily", "0h 30m\n0h 30m daily");
        assertRow(row(activity, R.id.listViewStats, 1), "Sleep", "0h 0m\n0h 0m daily", "2h 0m\n2h 0m daily");

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_add_data));
        assertEquals(AddDataActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The settings screen saves the last 7 days without compare and returns OK.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_data_settings));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DataSettingsActivity.class.getName(), request.intent.getComponent().getClassName());
        // Saves what the settings screen would: tab 1, dateIndex 0 (the last 7 days), compare off.
        new DataSettings(0, false, 0).save(1);
        new DataSettings().saveTabIndex(1);
        // RESULT_OK must make the activity reread settings and rebuild the list.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());

        // The last 7 days run from day -7 to day -1, so Work's 60 today is left out and 30
        // remains; 30 / 7 = 4.28 shows as 4m, as averages are truncated.
        assertEquals(new DataSettings(0, false, 0).getPeriods(1).ui, text(activity.getWindow().getDecorView(), R.id.textViewPeriod));
        // With compare off the compare label is empty and compare times are zero.
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.textViewPeriodCompare));
        // 165 minutes over 7 days is 23 minutes a day.
        assertRow(row(activity, R.id.listViewStats, 0), "Work", "0h 30m\n0h 4m daily", "0h 0m\n0h 0m daily");
        assertRow(row(activity, R.id.listViewStats, 1), "Sleep", "2h 45m\n0h 23m daily", "0h 0m\n0h 0m daily");
    }

    @Test
    public void compareAverageUsesTheComparePeriodsOwnDayCount() {
        MainActivity activity = start(MainActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.listViewStats);
        // The numbers give a total of 3100 and a compare total of 900, over 31 and 30 days, as the
        // expected text below bears out.
        StatsListAdapter adapter = new StatsListAdapter(activity, R.layout.adapter_stats_list,
                Collections.singletonList(new StatsEntity(1, "Work", 3100, 900, 31, 30)));

        // 3100 minutes is 2d 3h 40m and 3100 / 31 = 100, or 1h 40m daily; 900 is 15h 0m and 900 /
        // 30 = 30m daily, whereas dividing by 31 would give 29m. Only a total of 24 hours or more
        // gains a day part.
        assertRow(adapter.getView(0, null, list), "Work", "2d 3h 40m\n1h 40m daily", "15h 0m\n0h 30m daily");
    }
}
