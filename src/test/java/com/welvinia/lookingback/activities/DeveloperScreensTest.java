/*
 * Smoke tests for three developer screens: the Realm test screen, whose buttons add and log
 * records; the DataSettings test screen, which logs every period case as it starts; and the pie
 * chart screen. Results are read from the in-memory Realm store and from Robolectric's ShadowLog.
 * ShadowLog.clear() runs before the checked actions, so log lines from earlier steps are not
 * counted.
 */
package com.welvinia.lookingback.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.charts.PieChart;
import com.welvinia.lookingback.R;
import com.welvinia.lookingback.ScreenTest;
import com.welvinia.lookingback.models.Category;
import com.welvinia.lookingback.models.MyData;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class DeveloperScreensTest extends ScreenTest {

    @Test
    public void realmScreenAddsAndLogsCategoriesAndEntries() {
        TestRealmActivity activity = start(TestRealmActivity.class);
        activity.findViewById(R.id.buttonAddCategory).performClick();
        activity.findViewById(R.id.buttonAddCategory).performClick();
        activity.findViewById(R.id.buttonAddMyData).performClick();

        assertEquals(2, Category.getCategoryList().size());
        // Only the generated name's "test+" prefix is fixed, so nothing after it is checked.
        assertTrue(Category.getCategory(2).getName().startsWith("test+"));
        MyData entry = Realm.getDefaultInstance().where(MyData.class).findAll().get(0);
        assertEquals(1, entry.categoryId);
        // Minutes are random, so only their range, 0 to 99, is checked.
        assertTrue(entry.getMinutes() >= 0 && entry.getMinutes() < 100);

        ShadowLog.clear();
        activity.findViewById(R.id.buttonShowCategory).performClick();
        activity.findViewById(R.id.buttonShowMyData).performClick();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("C_LOGGER");
        // One line per category and one per entry is expected, in click order, so index 1 is the
        // second category and index 2 the entry.
        assertEquals(3, logs.size());
        assertTrue(logs.get(1).msg.startsWith("cat: 2 : test+"));
        // The entry's line must carry the same minutes as the stored entry.
        assertTrue(logs.get(2).msg.startsWith("myDate: 1 : 1 : " + entry.getMinutes() + " : "));
    }

    @Test
    public void dataSettingsScreenLogsEveryPeriodCase() {
        ShadowLog.clear();
        start(TestDataSettingsActivity.class);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LOGGER");
        // 4 day cases of 5 lines, 6 week and 6 month cases of 7 lines.
        assertEquals(104, logs.size());
        // Any case whose logged text contains "null" fails, with the line itself as the message.
        for (ShadowLog.LogItem item : logs) {
            assertFalse(item.msg, item.msg.contains("null"));
        }
    }

    @Test
    public void pieChartScreenShowsTenSlices() {
        TestPieChartActivity activity = start(TestPieChartActivity.class);
        // Only the number of entries handed to the chart is checked.
        assertEquals(10, ((PieChart) activity.findViewById(R.id.chart1)).getData().getEntryCount());
    }
}
