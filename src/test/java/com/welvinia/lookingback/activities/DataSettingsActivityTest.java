/*
 * Exercises the period settings screen, whose tabs hold day, week and month radio buttons for the
 * period and for the period it is compared against, plus a compare switch per tab. Expected labels
 * are built from DataSettings.getPeriods itself, so the tests check that the screen shows the
 * model's text and stores the chosen indexes rather than fixed dates. Saving must store the
 * per-tab settings and the current tab and finish with RESULT_OK; back must finish with
 * RESULT_CANCELED and leave stored settings untouched.
 */
package com.welvinia.lookingback.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.welvinia.lookingback.R;
import com.welvinia.lookingback.ScreenTest;
import com.welvinia.lookingback.entities.DataSettings;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

public class DataSettingsActivityTest extends ScreenTest {

    @Test
    public void tabsShowTheirPeriodsAndSaveStoresTheChoice() {
        // Only tab 1's settings are stored and no tab index is saved, so the screen opens on tab 0
        // with its defaults, and tab 1's choice appears once that tab is selected.
        new DataSettings(1, true, 0).save(1);
        DataSettingsActivity activity = start(DataSettingsActivity.class);
        TabHost tabHost = (TabHost) activity.findViewById(R.id.tabHost);
        // The tab widget has a fourth indicator, and it must stay hidden.
        assertEquals(View.GONE, tabHost.getTabWidget().getChildAt(3).getVisibility());

        RadioButton today = (RadioButton) activity.findViewById(R.id.radioButtonToday);
        assertTrue(today.isChecked());
        // A radio label is the period name, a newline, then the model's date text for that option;
        // dateIndex 0 on tab 0 gives today.
        assertEquals(activity.getString(R.string.today) + "\n" + new DataSettings(0, true, 0).getPeriods(0).ui,
                today.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dayCompareWrapper).getVisibility());

        tabHost.setCurrentTab(1);
        assertTrue(((RadioButton) activity.findViewById(R.id.radioButtonThisWeek)).isChecked());
        RadioButton lastWeek = (RadioButton) activity.findViewById(R.id.radioButtonLastWeek);
        // Each option's label comes from a DataSettings built with that option's dateIndex, here 2
        // for last week.
        assertEquals(activity.getString(R.string.last_week) + "\n" + new DataSettings(2, true, 0).getPeriods(1).ui,
                lastWeek.getText().toString());
        // Choosing last week must relabel the compare options, because compare dates depend on the
        // chosen period; compareIndex 1 is the four-weeks-ago option.
        lastWeek.performClick();
        assertEquals(activity.getString(R.string.four_weeks_ago) + "\n" + new DataSettings(2, true, 1).getPeriods(1).uiCompare,
                ((RadioButton) activity.findViewById(R.id.radioButtonFourWeeksAgo)).getText().toString());
        activity.findViewById(R.id.radioButtonFourWeeksAgo).performClick();
        // Compare was saved as on, so this click turns it off and must hide the compare wrapper.
        activity.findViewById(R.id.switchCompareWeek).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.weekCompareWrapper).getVisibility());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_data));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // Save stores the tab shown at that moment as well as that tab's settings.
        assertEquals(1, DataSettings.getTabIndex());
        DataSettings saved = DataSettings.get(1);
        assertEquals(2, saved.dateIndex);
        assertEquals(1, saved.compareIndex);
        assertFalse(saved.isCompareEnabled);
    }

    @Test
    public void backDiscardsTheChanges() {
        new DataSettings(1, true, 0).save(2);
        // A default DataSettings serves only as the receiver; storing tab 2 makes the screen open
        // on the month tab.
        new DataSettings().saveTabIndex(2);
        DataSettingsActivity activity = start(DataSettingsActivity.class);
        assertTrue(((RadioButton) activity.findViewById(R.id.radioButtonThisMonth)).isChecked());

        activity.findViewById(R.id.radioButtonLastMonth).performClick();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_back));

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Tab 2 still holds dateIndex 1, this month, not the unsaved last month.
        assertEquals(1, DataSettings.get(2).dateIndex);
    }
}
