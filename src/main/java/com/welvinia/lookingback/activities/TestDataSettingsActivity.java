/*
 * Builds DataSettings objects for several fixed argument combinations, asks each for one
 * DataPeriod and writes that period's fields to the log under the tag LOGGER, so the results can
 * be read in logcat rather than on screen. Each block follows the same order: construct a fresh
 * DataSettings, call getPeriods with 0, 1 or 2, then log the period. Blocks with getPeriods(0) log
 * only the start fields and the ui strings, while getPeriods(1) and getPeriods(2) also log end and
 * endCompare. Nothing is shown in the inflated layout and no state is kept between blocks.
 */
package com.welvinia.lookingback.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.welvinia.lookingback.R;
import com.welvinia.lookingback.entities.DataPeriod;
import com.welvinia.lookingback.entities.DataSettings;

public class TestDataSettingsActivity extends AppCompatActivity {

    /**
     * All logging runs once, synchronously, when the activity is created, after the layout is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_data_settings);

        // Each marker names its block: the word matches the getPeriods argument (DAY for 0, WEEK
        // for 1, MONTH for 2) and the two digits are the first and third constructor arguments, so
        // DAY-00 is new DataSettings(0, false, 0) with getPeriods(0).
        Log.i("LOGGER", "DAY-00");
        // The second constructor argument is false in every block, so only the first and third
        // arguments vary across the cases.
        DataSettings dataSettings = new DataSettings(0, false, 0);
        DataPeriod period = dataSettings.getPeriods(0);
        // start and startCompare are dereferenced with toString(), so each must be non-null here
        // or onCreate throws, while ui and uiCompare are joined by string concatenation, which
        // prints "null" instead of failing.
        Log.i("LOGGER", "current: "+ period.start.toString());
        Log.i("LOGGER", "compare: " + period.startCompare.toString());
        Log.i("LOGGER", "currentui: "+ period.ui);
        Log.i("LOGGER", "compareui: " + period.uiCompare);

        Log.i("LOGGER", "DAY-01");
        // Same as DAY-00 except the third argument is 1, so comparing the two outputs isolates
        // that argument's effect.
        dataSettings = new DataSettings(0, false, 1);
        period = dataSettings.getPeriods(0);
        Log.i("LOGGER", "current: "+ period.start.toString());
        Log.i("LOGGER", "compare: " + period.startCompare.toString());
        Log.i("LOGGER", "currentui: "+ period.ui);
        Log.i("LOGGER", "compareui: " + period.uiCompare);

        Log.i("LOGGER", "DAY-10");
        // First argument raised to 1 with the third back at 0; DAY only tries 0 and 1 for the
        // first argument.
        dataSettings = new DataSettings(1, false, 0);
        period = dataSettings.getPeriods(0);
        Log.i("LOGGER", "current: "+ period.start.toString());
        Log.i("LOGGER", "compare: " + period.startCompare.toString());
        Log.i("LOGGER", "currentui: "+ period.ui);
        Log.i("LOGGER", "compareui: " + period.uiCompare);

        Log.i("LOGGER", "DAY-11");
        dataSettings = new DataSettings(1, false, 1);
        period = dataSettings.getPeriods(0);
        Log.i("LOGGER", "current: "+ period.start.toString());
        Log.i("LOGGER", "compare: " + period.startCompare.toString());
        Log.i("LOGGER", "currentui: "+ period.ui);
        Log.i("LOGGER", "compareui: " + period.uiCompare);


        // Week blocks reuse the same argument grid but also log end and endCompare, which must be
        // non-null for these toString() calls.
        Log.i("LOGGER", "WEEK-00");
        dataSettings = new DataSettings(0, false, 0);
        period = dataSettings.getPeriods(1);
        Log.i("LOGGER", "current: "+ period.start.toString());
        Log.i("LOGGER", "currentEnd: "+ period.end.toString());
        Log.i("LOGGER", "compare: " + period.startCompare.toString());
        Log.i("LOGGER", "compareEnd: "+ period.endCompare.toString());
        Log.i("LOGGER", "currentui: "+ period.ui);
        Log.i("LOGGER", "compareui: " + period.uiCompare);

        Log.i("LOGGER", "WEEK-01");
        dataSettings = new DataSettings(0, false, 1);
        period = dataSettings.getPeriods(1);
        Log.i("LOGGER", "current: "+ period.start.toString());
        Log.i("LOGGER", "currentEnd: "+ period.end.toString());
        Log.i("LOGGER", "compare: " + period.startCompare.toString());
        Log.i("LOGGER", "compareEnd: "+ period.endCompare.toString());
        Log.i("LOGGER", "currentui: "+ period.ui);
        Log.i("LOGGER", "compareui: " + period.uiCompare);

        Log.i("LOGGER", "WEEK-10");
        dataSettings = new DataSettings(1, false, 0);
        period = dataSettings.getPeriods(1);
        Log.i("LOGGER", "current: "+ period.start.toString());
        Log.i("LOGGER", "currentEnd: "+ period.end.toString());
        Log.i("LOGGER", "compare: " + period.startCompare.toString());
        Log.i("LOGGER", "compareEnd: "+ period.endCompare.toString());
        Log.i("LOGGER", "currentui: "+ period.ui);
        Log.i("LOGGER", "compareui: " + period.uiCompare);

        Log.i("LOGGER", "WEEK-11");
        dataSettings = new DataSettings(1, false, 1);
        period = dataSettings.getPeriods(1);
        Log.i("LOGGER", "current: "+ period.start.toString());
        Log.i("LOGGER", "currentEnd: "+ period.end.toString());
        Log.i("LOGGER", "compare: " + period.startCompare.toString());
        Log.i("LOGGER", "compareEnd: "+ period.endCompare.toString());
        Log.i("LOGGER", "currentui: "+ period.ui);
        Log.i("LOGGER", "compareui: " + period.uiCompare);

        Log.i("LOGGER", "WEEK-20");
        // A first argument of 2 is tried only for getPeriods(1) and getPeriods(2), giving six week
        // and six month cases against four day cases.
        dataSettings = new DataSettings(2, false, 0);
        period = dataSettings.getPeriods(1);
        Log.i("LOGGER", "current: "+ period.start.toString());
        Log.i("LOGGER", "currentEnd: "+ period.end.toString());
        Log.i("LOGGER", "compare: " + period.startCompare.toString());
        Log.i("LOGGER", "compareEnd: "+ period.endCompare.toString());
        Log.i("LOGGER", "currentui: "+ period.ui);
        Log.i("LOGGER", "compareui: " + period.uiCompare);

        Log.i("LOGGER", "WEEK-21");
        dataSettings = new DataSettings(2, false, 1);
        period = dataSettings.getPeriods(1);
        Log.i("LOGGER", "current: "+ period.start.toString());
        Log.i("LOGGER", "currentEnd: "+ period.end.toString());
        Log.i("LOGGER", "compare: " + period.startCompare.toString());
        Log.i("LOGGER", "compareEnd: "+ period.endCompare.toString());
        Log.i("LOGGER", "currentui: "+ period.ui);
        Log.i("LOGGER", "compareui: " + period.uiCompare);


        // Month blocks repeat the six week combinations with getPeriods(2), logging the same six
        // fields in the same order.
        Log.i("LOGGER", "MONTH-00");
        dataSettings = new DataSettings(0, false, 0);
        period = dataSettings.getPeriods(2);
        Log.i("LOGGER", "current: "+ period.start.toString());
        Log.i("LOGGER", "currentEnd: "+ period.end.toString());
        Log.i("LOGGER", "compare: " + period.startCompare.toString());
        Log.i("LOGGER", "compareEnd: "+ period.endCompare.toString());
        Log.i("LOGGER", "currentui: "+ period.ui);
        Log.i("LOGGER", "compareui: " + period.uiCompare);

        Log.i("LOGGER", "MONTH-01");
        dataSettings = new DataSettings(0, false, 1);
        period = dataSettings.getPeriods(2);
        Log.i("LOGGER", "current: "+ period.start.toString());
        Log.i("LOGGER", "currentEnd: "+ period.end.toString());
        Log.i("LOGGER", "compare: " + period.startCompare.toString());
        Log.i("LOGGER", "compareEnd: "+ period.endCompare.toString());
        Log.i("LOGGER", "currentui: "+ period.ui);
        Log.i("LOGGER", "compareui: " + period.uiCompare);

        Log.i("LOGGER", "MONTH-10");
        dataSettings = new DataSettings(1, false, 0);
        period = dataSettings.getPeriods(2);
        Log.i("LOGGER", "current: "+ period.start.toString());
        Log.i("LOGGER", "currentEnd: "+ period.end.toString());
        Log.i("LOGGER", "compare: " + period.startCompare.toString());
        Log.i("LOGGER", "compareEnd: "+ period.endCompare.toString());
        Log.i("LOGGER", "currentui: "+ period.ui);
        Log.i("LOGGER", "compareui: " + period.uiCompare);

        Log.i("LOGGER", "MONTH-11");
        dataSettings = new DataSettings(1, false, 1);
        period = dataSettings.getPeriods(2);
        Log.i("LOGGER", "current: "+ period.start.toString());
        Log.i("LOGGER", "currentEnd: "+ period.end.toString());
        Log.i("LOGGER", "compare: " + period.startCompare.toString());
        Log.i("LOGGER", "compareEnd: "+ period.endCompare.toString());
        Log.i("LOGGER", "currentui: "+ period.ui);
        Log.i("LOGGER", "compareui: " + period.uiCompare);

        Log.i("LOGGER", "MONTH-20");
        dataSettings = new DataSettings(2, false, 0);
        period = dataSettings.getPeriods(2);
        Log.i("LOGGER", "current: "+ period.start.toString());
        Log.i("LOGGER", "currentEnd: "+ period.end.toString());
        Log.i("LOGGER", "compare: " + period.startCompare.toString());
        Log.i("LOGGER", "compareEnd: "+ period.endCompare.toString());
        Log.i("LOGGER", "currentui: "+ period.ui);
        Log.i("LOGGER", "compareui: " + period.uiCompare);

        Log.i("LOGGER", "MONTH-21");
        // Last case: first argument 2, third argument 1, read through getPeriods(2).
        dataSettings = new DataSettings(2, false, 1);
        period = dataSettings.getPeriods(2);
        Log.i("LOGGER", "current: "+ period.start.toString());
        Log.i("LOGGER", "currentEnd: "+ period.end.toString());
        Log.i("LOGGER", "compare: " + period.startCompare.toString());
        Log.i("LOGGER", "compareEnd: "+ period.endCompare.toString());
        Log.i("LOGGER", "currentui: "+ period.ui);
        Log.i("LOGGER", "compareui: " + period.uiCompare);
    }
}
