/*
 * Lets the user choose, for each tab, which period the data covers and whether and against which
 * earlier period it is compared, with every choice labelled by the range it resolves to. onCreate
 * calls init, which builds the tabs, restores the stored tab index, loads that tab's settings into
 * the shared dataSettings field and calls dataInit. dataInit fills in the visible tab and then
 * attaches listeners. Those listeners write dateIndex, compareIndex and isCompareEnabled straight
 * into dataSettings and redraw labels. A tab change replaces tabIndex and dataSettings and runs
 * dataInit again, and only the save action returns RESULT_OK to the caller.
 */
package com.welvinia.lookingback.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TabHost;

import com.welvinia.lookingback.R;
import com.welvinia.lookingback.base.StaticVars;
import com.welvinia.lookingback.entities.DataPeriod;
import com.welvinia.lookingback.entities.DataSettings;
import com.galbedex.helperlib.ui.ActionBarHelper;

/**
 * Screen for choosing the data period per tab (DAY, WEEK, MONTH, CUSTOM) and its optional
 * comparison. Edits go into the current tab's DataSettings object and are persisted only when the
 * save action is chosen.
 */
public class DataSettingsActivity extends AppCompatActivity {

    /**
     * Settings of the tab in tabIndex. The listeners read this field each time an event fires
     * instead of keeping their own reference, so after a tab change they edit the newly loaded
     * object.
     */
    private DataSettings dataSettings;
    /**
     * Set up in init; its tab positions follow the order the tabs are added: DAY, WEEK, MONTH,
     * CUSTOM.
     */
    private TabHost tabHost;
    /**
     * Used both as the position passed to setCurrentTab and as the value compared with the
     * DATA_SETTINGS_* tab constants, so those constants must match the order tabs are added in
     * init.
     */
    private int tabIndex;

    /**
     * Sets the action bar title and the save/back menu; returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        ActionBarHelper.setTitle(this, getString(R.string.menu_data_settings_title));
        ActionBarHelper.initMenu(this, menu, R.menu.menu_data_settings);

        return true;
    }

    /**
     * Handles the save and back actions itself; any other item goes to the superclass, and its
     * answer is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_save_data:
                // Stores the current tab position first and then the settings under that same
                // index, so the settings are written for the tab being shown.
                dataSettings.saveTabIndex(tabIndex);
                dataSettings.save(tabIndex);

                // The intent carries no extras; the caller learns only from RESULT_OK that the
                // settings were saved.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Finishes without calling setResult, so the caller gets the platform default,
            // RESULT_CANCELED.
            case R.id.action_back:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    /**
     * The layout has to be set before init, because init finds the tab host and every tab view by
     * id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_settings);

        init();
    }

    /**
     * Builds the tabs, picks the starting tab and its settings, and only then registers the tab
     * change listener. Because setCurrentTab runs before the listener exists, the first selection
     * does not reach it, and dataInit is called directly instead.
     */
    private void init() {
        tabHost = (TabHost) findViewById(R.id.tabHost);
        // setup() must come before addTab when the TabHost is found by id rather than provided by
        // a TabActivity.
        tabHost.setup();

        TabHost.TabSpec mSpec;

        // The tag and the indicator text are the same literal; the tag is what the change listener
        // later receives as tabId. Content comes from views already in the layout.
        mSpec = tabHost.newTabSpec("DAY");
        mSpec.setContent(R.id.tabDay);
        mSpec.setIndicator("DAY");
        tabHost.addTab(mSpec);

        mSpec = tabHost.newTabSpec("WEEK");
        mSpec.setContent(R.id.tabWeek);
        mSpec.setIndicator("WEEK");
        tabHost.addTab(mSpec);

        mSpec = tabHost.newTabSpec("MONTH");
        mSpec.setContent(R.id.tabMonth);
        mSpec.setIndicator("MONTH");
        tabHost.addTab(mSpec);

        mSpec = tabHost.newTabSpec("CUSTOM");
        mSpec.setContent(R.id.tabCustom);
        mSpec.setIndicator("CUSTOM");
        tabHost.addTab(mSpec);

        // The CUSTOM indicator, the fourth tab added. Hiding it leaves the tab registered but not
        // selectable from the tab bar.
        tabHost.getTabWidget().getChildAt(StaticVars.DATA_SETTINGS_CUSTOM).setVisibility(View.GONE);

        // The stored index is used directly as a tab position, with no mapping step.
        tabIndex = DataSettings.getTabIndex();
        tabHost.setCurrentTab(tabIndex);

        // Settings are loaded here for the starting tab, and again for each tab changed to.
        dataSettings = DataSettings.get(tabIndex);

        // Fills the starting tab before any listener is attached, so its setChecked calls cannot
        // write back into dataSettings.
        dataInit();

        // Maps the selected tag back to its index. A tag that matches none of the four leaves
        // tabIndex unchanged, and the settings for the previous index are loaded again.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            public void onTabChanged(String tabId) {
                if (tabId == "DAY") {
                    tabIndex = StaticVars.DATA_SETTINGS_DAY;
                }
                else if (tabId == "WEEK") {
                    tabIndex = StaticVars.DATA_SETTINGS_WEEK;
                }
                else if (tabId == "MONTH") {
                    tabIndex = StaticVars.DATA_SETTINGS_MONTH;
                }
                else if (tabId == "CUSTOM") {
                    tabIndex = StaticVars.DATA_SETTINGS_CUSTOM;
                }

                // Loads the newly selected tab's own settings and redraws the tab from them.
                dataSettings = DataSettings.get(tabIndex);
                dataInit();
            }
        });
    }

    /**
     * Redraws only the tab matching tabIndex. For CUSTOM no branch matches, so nothing is filled
     * in, but listeners are still attached. Each initTab method checks tabIndex again on its own.
     */
    private void dataInit() {
        if (tabIndex == StaticVars.DATA_SETTINGS_DAY) {
            initTabDay();
        }
        else if (tabIndex == StaticVars.DATA_SETTINGS_WEEK) {
            initTabWeek();
        }
        else if (tabIndex == StaticVars.DATA_SETTINGS_MONTH) {
            initTabMonth();
        }

        // Runs on every call and replaces the listeners already set on the same views. On a tab
        // change the old listeners are still attached while the fill runs, so a setChecked that
        // changes a selection fires them with the value just read from dataSettings.
        initListeners();
    }

    /**
     * Attaches one date group, one compare group and one compare switch listener for each of day,
     * week and month. Each writes into whatever dataSettings holds when the event fires.
     */
    private void initListeners() {
        // tab day
        RadioGroup radioGroupDay = (RadioGroup) findViewById(R.id.radioGroupDay);
        // An id matching neither button leaves dateIndex as it was. The tab is redrawn either way.
        radioGroupDay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if(checkedId == R.id.radioButtonToday){
                    dataSettings.dateIndex = StaticVars.DATA_SETTINGS_DAY_TODAY;
                }
                else if(checkedId == R.id.radioButtonYesterday){
                    dataSettings.dateIndex = StaticVars.DATA_SETTINGS_DAY_YESTERDAY;
                }

                // Needed because the compare buttons' labels depend on the chosen date; without it
                // they would keep showing ranges for the previous date choice.
                initTabDay();
            }
        });

        // Only records compareIndex. No label depends on it, so no redraw follows.
        RadioGroup radioGroupDayCompare = (RadioGroup) findViewById(R.id.radioGroupDayCompare);
        radioGroupDayCompare.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if(checkedId == R.id.radioButtonPreviousDay){
                    dataSettings.compareIndex = StaticVars.DATA_SETTINGS_DAY_PREVIOUS_DAY;
                }
                else if(checkedId == R.id.radioButtonSameDayLastWeek){
                    dataSettings.compareIndex = StaticVars.DATA_SETTINGS_DAY_SAME_DAY_LAST_WEEK;
                }
            }
        });

        Switch switchCompareDay = (Switch) findViewById(R.id.switchCompareDay);
        final LinearLayout dayCompareWrapper = (LinearLayout) findViewById(R.id.dayCompareWrapper);
        switchCompareDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The day, week and month switches all write this one flag of the current tab's
                // settings.
                dataSettings.isCompareEnabled = isChecked;

                // Hiding the wrapper hides the compare choices, but compareIndex keeps its value,
                // so turning the switch back on shows the earlier choice again.
                if (!isChecked) {
                    dayCompareWrapper.setVisibility(View.GONE);
                }
                else {
                    dayCompareWrapper.setVisibility(View.VISIBLE);
                }
            }
        });


        // tab week
        RadioGroup radioGroupWeek = (RadioGroup) findViewById(R.id.radioGroupWeek);
        // Three date choices. initTabWeek then relabels the previous-week and four-weeks-ago
        // buttons for the chosen range.
        radioGroupWeek.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if(checkedId == R.id.radioButtonLast7Days){
                    dataSettings.dateIndex = StaticVars.DATA_SETTINGS_WEEK_LAST_7_DAYS;
                }
                else if(checkedId == R.id.radioButtonThisWeek){
                    dataSettings.dateIndex = StaticVars.DATA_SETTINGS_WEEK_THIS_WEEK;
                }
                else if(checkedId == R.id.radioButtonLastWeek){
                    dataSettings.dateIndex = StaticVars.DATA_SETTINGS_WEEK_LAST_WEEK;
                }

                initTabWeek();
            }
        });

        // compareIndex is written only for these two ids; any other id leaves it unchanged.
        RadioGroup radioGroupWeekCompare = (RadioGroup) findViewById(R.id.radioGroupWeekCompare);
        radioGroupWeekCompare.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if(checkedId == R.id.radioButtonPreviousWeek){
                    dataSettings.compareIndex = StaticVars.DATA_SETTINGS_WEEK_PREVIOUS_WEEK;
                }
                else if(checkedId == R.id.radioButtonFourWeeksAgo){
                    dataSettings.compareIndex = StaticVars.DATA_SETTINGS_WEEK_FOUR_WEEKS_AGO;
                }
            }
        });

        Switch switchCompareWeek = (Switch) findViewById(R.id.switchCompareWeek);
        final LinearLayout weekCompareWrapper = (LinearLayout) findViewById(R.id.weekCompareWrapper);
        // Same toggle as the day tab, but it shows or hides the week compare choices.
        switchCompareWeek.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dataSettings.isCompareEnabled = isChecked;

                if (!isChecked) {
                    weekCompareWrapper.setVisibility(View.GONE);
                }
                else {
                    weekCompareWrapper.setVisibility(View.VISIBLE);
                }
            }
        });


        // tab month
        RadioGroup radioGroupMonth = (RadioGroup) findViewById(R.id.radioGroupMonth);
        // Same shape as the week group, with the last 30 days, this month and last month.
        // initTabMonth then refreshes the month comparison labels.
        radioGroupMonth.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if(checkedId == R.id.radioButtonLast30Days){
                    dataSettings.dateIndex = StaticVars.DATA_SETTINGS_MONTH_LAST_30_DAYS;
                }
                else if(checkedId == R.id.radioButtonThisMonth){
                    dataSettings.dateIndex = StaticVars.DATA_SETTINGS_MONTH_THIS_MONTH;
                }
                else if(checkedId == R.id.radioButtonLastMonth){
                    dataSettings.dateIndex = StaticVars.DATA_SETTINGS_MONTH_LAST_MONTH;
                }

                initTabMonth();
            }
        });

        // Records the month comparison only. Like the other compare groups, it triggers no redraw.
        RadioGroup radioGroupMonthCompare = (RadioGroup) findViewById(R.id.radioGroupMonthCompare);
        radioGroupMonthCompare.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if(checkedId == R.id.radioButtonPreviousMonth){
                    dataSettings.compareIndex = StaticVars.DATA_SETTINGS_MONTH_PREVIOUS_MONTH;
                }
                else if(checkedId == R.id.radioButtonSameMonthLastYear){
                    dataSettings.compareIndex = StaticVars.DATA_SETTINGS_MONTH_SAME_MONTH_LAST_YEAR;
                }
            }
        });

        Switch switchCompareMonth = (Switch) findViewById(R.id.switchCompareMonth);
        final LinearLayout monthCompareWrapper = (LinearLayout) findViewById(R.id.monthCompareWrapper);
        // Keeps the month compare choices visible only while the flag is on. The radio group
        // underneath keeps its checked button while hidden.
        switchCompareMonth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dataSettings.isCompareEnabled = isChecked;

                if (!isChecked) {
                    monthCompareWrapper.setVisibility(View.GONE);
                }
                else {
                    monthCompareWrapper.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Pushes the day settings into the day tab's controls. It checks the stored date and compare
     * buttons, labels every date button with its own range, labels the compare buttons for the
     * selected date only, and then syncs the switch and wrapper. It does nothing unless the day
     * tab is current.
     */
    private void initTabDay() {
        if (tabIndex == StaticVars.DATA_SETTINGS_DAY) {
            RadioButton radioButtonToday = (RadioButton) findViewById(R.id.radioButtonToday);
            RadioButton radioButtonYesterday = (RadioButton) findViewById(R.id.radioButtonYesterday);
            RadioButton radioButtonPreviousDay = (RadioButton) findViewById(R.id.radioButtonPreviousDay);
            RadioButton radioButtonSameDayLastWeek = (RadioButton) findViewById(R.id.radioButtonSameDayLastWeek);
            Switch switchCompareDay = (Switch) findViewById(R.id.switchCompareDay);
            LinearLayout dayCompareWrapper = (LinearLayout) findViewById(R.id.dayCompareWrapper);

            // If dateIndex matches neither constant, this code checks no date button and the group
            // keeps its previous state.
            if (dataSettings.dateIndex == StaticVars.DATA_SETTINGS_DAY_TODAY) {
                radioButtonToday.setChecked(true);
            }
            else if (dataSettings.dateIndex == StaticVars.DATA_SETTINGS_DAY_YESTERDAY) {
                radioButtonYesterday.setChecked(true);
            }

            if (dataSettings.compareIndex == StaticVars.DATA_SETTINGS_DAY_PREVIOUS_DAY) {
                radioButtonPreviousDay.setChecked(true);
            }
            else if (dataSettings.compareIndex == StaticVars.DATA_SETTINGS_DAY_SAME_DAY_LAST_WEEK) {
                radioButtonSameDayLastWeek.setChecked(true);
            }

            // Labels come from temporary settings objects with fixed indices rather than from
            // dataSettings, so each date button shows its own range whatever is selected. Each
            // temporary object is built with compare set to true and with the compare index whose
            // label is needed.
            DataSettings dataSettingsTmp = new DataSettings(StaticVars.DATA_SETTINGS_DAY_TODAY, true, StaticVars.DATA_SETTINGS_DAY_PREVIOUS_DAY);
            DataPeriod dataPeriodTmp = dataSettingsTmp.getPeriods(tabIndex);
            radioButtonToday.setText(getString(R.string.today) + "\n" + dataPeriodTmp.ui);

            // Compare labels follow the selected date. For example, with dateIndex at YESTERDAY
            // this block is skipped, and the yesterday block below sets Previous Day from the
            // yesterday object's uiCompare and Same Day Last Week from a second yesterday object.
            // If dateIndex matches neither, the compare buttons keep their old text.
            if (dataSettings.dateIndex == StaticVars.DATA_SETTINGS_DAY_TODAY) {
                radioButtonPreviousDay.setText(getString(R.string.previous_day) + "\n" + dataPeriodTmp.uiCompare);

                // This object differs from the one above only in its compare index, which gives
                // the same-day-last-week range for the today choice.
                DataSettings dataSettingsTmp1 = new DataSettings(StaticVars.DATA_SETTINGS_DAY_TODAY, true, StaticVars.DATA_SETTINGS_DAY_SAME_DAY_LAST_WEEK);
                dataPeriodTmp = dataSettingsTmp1.getPeriods(tabIndex);
                radioButtonSameDayLastWeek.setText(getString(R.string.same_day_last_week) + "\n" + dataPeriodTmp.uiCompare);
            }

            // dataPeriodTmp is reused. It now holds yesterday's periods, whose uiCompare is read
            // just below when yesterday is selected.
            dataSettingsTmp = new DataSettings(StaticVars.DATA_SETTINGS_DAY_YESTERDAY, true, StaticVars.DATA_SETTINGS_DAY_PREVIOUS_DAY);
            dataPeriodTmp = dataSettingsTmp.getPeriods(tabIndex);
            radioButtonYesterday.setText(getString(R.string.yesterday) + "\n" + dataPeriodTmp.ui);

            if (dataSettings.dateIndex == StaticVars.DATA_SETTINGS_DAY_YESTERDAY) {
                radioButtonPreviousDay.setText(getString(R.string.previous_day) + "\n" + dataPeriodTmp.uiCompare);

                DataSettings dataSettingsTmp1 = new DataSettings(StaticVars.DATA_SETTINGS_DAY_YESTERDAY, true, StaticVars.DATA_SETTINGS_DAY_SAME_DAY_LAST_WEEK);
                dataPeriodTmp = dataSettingsTmp1.getPeriods(tabIndex);
                radioButtonSameDayLastWeek.setText(getString(R.string.same_day_last_week) + "\n" + dataPeriodTmp.uiCompare);
            }

            // Sets the switch before the visibility. When a listener is attached and the state
            // changes, the listener also sets the visibility and writes the same flag back, so
            // both paths end in agreement.
            if (!dataSettings.isCompareEnabled) {
                switchCompareDay.setChecked(false);
                dayCompareWrapper.setVisibility(View.GONE);
            }
            else {
                switchCompareDay.setChecked(true);
                dayCompareWrapper.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Week counterpart of initTabDay, with three date choices and the previous-week and
     * four-weeks-ago comparisons. The same labelling rules apply, and it does nothing unless the
     * week tab is current.
     */
    private void initTabWeek() {
        if (tabIndex == StaticVars.DATA_SETTINGS_WEEK) {
            RadioButton radioButtonLast7Days = (RadioButton) findViewById(R.id.radioButtonLast7Days);
            RadioButton radioButtonThisWeek = (RadioButton) findViewById(R.id.radioButtonThisWeek);
            RadioButton radioButtonLastWeek = (RadioButton) findViewById(R.id.radioButtonLastWeek);
            RadioButton radioButtonPreviousWeek = (RadioButton) findViewById(R.id.radioButtonPreviousWeek);
            RadioButton radioButtonFourWeeksAgo = (RadioButton) findViewById(R.id.radioButtonFourWeeksAgo);
            Switch switchCompareWeek = (Switch) findViewById(R.id.switchCompareWeek);
            LinearLayout weekCompareWrapper = (LinearLayout) findViewById(R.id.weekCompareWrapper);

            if (dataSettings.dateIndex == StaticVars.DATA_SETTINGS_WEEK_LAST_7_DAYS) {
                radioButtonLast7Days.setChecked(true);
            }
            else if (dataSettings.dateIndex == StaticVars.DATA_SETTINGS_WEEK_THIS_WEEK) {
                radioButtonThisWeek.setChecked(true);
            }
            else if (dataSettings.dateIndex == StaticVars.DATA_SETTINGS_WEEK_LAST_WEEK) {
                radioButtonLastWeek.setChecked(true);
            }

            if (dataSettings.compareIndex == StaticVars.DATA_SETTINGS_WEEK_PREVIOUS_WEEK) {
                radioButtonPreviousWeek.setChecked(true);
            }
            else if (dataSettings.compareIndex == StaticVars.DATA_SETTINGS_WEEK_FOUR_WEEKS_AGO) {
                radioButtonFourWeeksAgo.setChecked(true);
            }

            // Each date button is labelled from its own temporary object. That object's uiCompare
            // supplies the previous-week label when its date is the selected one.
            DataSettings dataSettingsTmp = new DataSettings(StaticVars.DATA_SETTINGS_WEEK_LAST_7_DAYS, true, StaticVars.DATA_SETTINGS_WEEK_PREVIOUS_WEEK);
            DataPeriod dataPeriodTmp = dataSettingsTmp.getPeriods(tabIndex);
            radioButtonLast7Days.setText(getString(R.string.last_7_days) + "\n" + dataPeriodTmp.ui);

            // For example, with THIS_WEEK selected, this block and the LAST_WEEK block are
            // skipped, and both compare labels come from the two THIS_WEEK objects built below.
            if (dataSettings.dateIndex == StaticVars.DATA_SETTINGS_WEEK_LAST_7_DAYS) {
                radioButtonPreviousWeek.setText(getString(R.string.previous_week) + "\n" + dataPeriodTmp.uiCompare);

                DataSettings dataSettingsTmp1 = new DataSettings(StaticVars.DATA_SETTINGS_WEEK_LAST_7_DAYS, true, StaticVars.DATA_SETTINGS_WEEK_FOUR_WEEKS_AGO);
                dataPeriodTmp = dataSettingsTmp1.getPeriods(tabIndex);
                radioButtonFourWeeksAgo.setText(getString(R.string.four_weeks_ago) + "\n" + dataPeriodTmp.uiCompare);
            }

            dataSettingsTmp = new DataSettings(StaticVars.DATA_SETTINGS_WEEK_THIS_WEEK, true, StaticVars.DATA_SETTINGS_WEEK_PREVIOUS_WEEK);
            dataPeriodTmp = dataSettingsTmp.getPeriods(tabIndex);
            radioButtonThisWeek.setText(getString(R.string.this_week) + "\n" + dataPeriodTmp.ui);

            if (dataSettings.dateIndex == StaticVars.DATA_SETTINGS_WEEK_THIS_WEEK) {
                radioButtonPreviousWeek.setText(getString(R.string.previous_week) + "\n" + dataPeriodTmp.uiCompare);

                DataSettings dataSettingsTmp1 = new DataSettings(StaticVars.DATA_SETTINGS_WEEK_THIS_WEEK, true, StaticVars.DATA_SETTINGS_WEEK_FOUR_WEEKS_AGO);
                dataPeriodTmp = dataSettingsTmp1.getPeriods(tabIndex);
                radioButtonFourWeeksAgo.setText(getString(R.string.four_weeks_ago) + "\n" + dataPeriodTmp.uiCompare);
            }

            // Third date choice. Its object is also the source of the compare labels when last
            // week is selected.
            dataSettingsTmp = new DataSettings(StaticVars.DATA_SETTINGS_WEEK_LAST_WEEK, true, StaticVars.DATA_SETTINGS_WEEK_PREVIOUS_WEEK);
            dataPeriodTmp = dataSettingsTmp.getPeriods(tabIndex);
            radioButtonLastWeek.setText(getString(R.string.last_week) + "\n" + dataPeriodTmp.ui);

            if (dataSettings.dateIndex == StaticVars.DATA_SETTINGS_WEEK_LAST_WEEK) {
                radioButtonPreviousWeek.setText(getString(R.string.previous_week) + "\n" + dataPeriodTmp.uiCompare);

                DataSettings dataSettingsTmp1 = new DataSettings(StaticVars.DATA_SETTINGS_WEEK_LAST_WEEK, true, StaticVars.DATA_SETTINGS_WEEK_FOUR_WEEKS_AGO);
                dataPeriodTmp = dataSettingsTmp1.getPeriods(tabIndex);
                radioButtonFourWeeksAgo.setText(getString(R.string.four_weeks_ago) + "\n" + dataPeriodTmp.uiCompare);
            }

            // Both the switch and the wrapper follow the stored flag, so a tab opened with compare
            // off starts with its choices hidden.
            if (!dataSettings.isCompareEnabled) {
                switchCompareWeek.setChecked(false);
                weekCompareWrapper.setVisibility(View.GONE);
            }
            else {
                switchCompareWeek.setChecked(true);
                weekCompareWrapper.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Month counterpart of initTabDay, with the last 30 days, this month and last month, compared
     * with the previous month or the same month last year. It does nothing unless the month tab is
     * current.
     */
    private void initTabMonth() {
        if (tabIndex == StaticVars.DATA_SETTINGS_MONTH) {
            RadioButton radioButtonLast30Days = (RadioButton) findViewById(R.id.radioButtonLast30Days);
            RadioButton radioButtonThisMonth = (RadioButton) findViewById(R.id.radioButtonThisMonth);
            RadioButton radioButtonLastMonth = (RadioButton) findViewById(R.id.radioButtonLastMonth);
            RadioButton radioButtonPreviousMonth = (RadioButton) findViewById(R.id.radioButtonPreviousMonth);
            RadioButton radioButtonSameMonthLastYear = (RadioButton) findViewById(R.id.radioButtonSameMonthLastYear);
            Switch switchCompareMonth = (Switch) findViewById(R.id.switchCompareMonth);
            LinearLayout monthCompareWrapper = (LinearLayout) findViewById(R.id.monthCompareWrapper);

            if (dataSettings.dateIndex == StaticVars.DATA_SETTINGS_MONTH_LAST_30_DAYS) {
                radioButtonLast30Days.setChecked(true);
            }
            else if (dataSettings.dateIndex == StaticVars.DATA_SETTINGS_MONTH_THIS_MONTH) {
                radioButtonThisMonth.setChecked(true);
            }
            else if (dataSettings.dateIndex == StaticVars.DATA_SETTINGS_MONTH_LAST_MONTH) {
                radioButtonLastMonth.setChecked(true);
            }

            if (dataSettings.compareIndex == StaticVars.DATA_SETTINGS_MONTH_PREVIOUS_MONTH) {
                radioButtonPreviousMonth.setChecked(true);
            }
            else if (dataSettings.compareIndex == StaticVars.DATA_SETTINGS_MONTH_SAME_MONTH_LAST_YEAR) {
                radioButtonSameMonthLastYear.setChecked(true);
            }

            // The first object uses the previous-month compare index, so its uiCompare can label
            // the previous-month button when the last 30 days are selected.
            DataSettings dataSettingsTmp = new DataSettings(StaticVars.DATA_SETTINGS_MONTH_LAST_30_DAYS, true, StaticVars.DATA_SETTINGS_MONTH_PREVIOUS_MONTH);
            DataPeriod dataPeriodTmp = dataSettingsTmp.getPeriods(tabIndex);
            radioButtonLast30Days.setText(getString(R.string.last_30_days) + "\n" + dataPeriodTmp.ui);

            // With LAST_30_DAYS selected, the two later blocks are skipped, and the compare
            // buttons show ranges relative to the last 30 days.
            if (dataSettings.dateIndex == StaticVars.DATA_SETTINGS_MONTH_LAST_30_DAYS) {
                radioButtonPreviousMonth.setText(getString(R.string.previous_month) + "\n" + dataPeriodTmp.uiCompare);

                DataSettings dataSettingsTmp1 = new DataSettings(StaticVars.DATA_SETTINGS_MONTH_LAST_30_DAYS, true, StaticVars.DATA_SETTINGS_MONTH_SAME_MONTH_LAST_YEAR);
                dataPeriodTmp = dataSettingsTmp1.getPeriods(tabIndex);
                radioButtonSameMonthLastYear.setText(getString(R.string.same_month_last_year) + "\n" + dataPeriodTmp.uiCompare);
            }

            dataSettingsTmp = new DataSettings(StaticVars.DATA_SETTINGS_MONTH_THIS_MONTH, true, StaticVars.DATA_SETTINGS_MONTH_PREVIOUS_MONTH);
            dataPeriodTmp = dataSettingsTmp.getPeriods(tabIndex);
            radioButtonThisMonth.setText(getString(R.string.this_month) + "\n" + dataPeriodTmp.ui);

            if (dataSettings.dateIndex == StaticVars.DATA_SETTINGS_MONTH_THIS_MONTH) {
                radioButtonPreviousMonth.setText(getString(R.string.previous_month) + "\n" + dataPeriodTmp.uiCompare);

                DataSettings dataSettingsTmp1 = new DataSettings(StaticVars.DATA_SETTINGS_MONTH_THIS_MONTH, true, StaticVars.DATA_SETTINGS_MONTH_SAME_MONTH_LAST_YEAR);
                dataPeriodTmp = dataSettingsTmp1.getPeriods(tabIndex);
                radioButtonSameMonthLastYear.setText(getString(R.string.same_month_last_year) + "\n" + dataPeriodTmp.uiCompare);
            }

            dataSettingsTmp = new DataSettings(StaticVars.DATA_SETTINGS_MONTH_LAST_MONTH, true, StaticVars.DATA_SETTINGS_MONTH_PREVIOUS_MONTH);
            dataPeriodTmp = dataSettingsTmp.getPeriods(tabIndex);
            radioButtonLastMonth.setText(getString(R.string.last_month) + "\n" + dataPeriodTmp.ui);

            if (dataSettings.dateIndex == StaticVars.DATA_SETTINGS_MONTH_LAST_MONTH) {
                radioButtonPreviousMonth.setText(getString(R.string.previous_month) + "\n" + dataPeriodTmp.uiCompare);

                DataSettings dataSettingsTmp1 = new DataSettings(StaticVars.DATA_SETTINGS_MONTH_LAST_MONTH, true, StaticVars.DATA_SETTINGS_MONTH_SAME_MONTH_LAST_YEAR);
                dataPeriodTmp = dataSettingsTmp1.getPeriods(tabIndex);
                radioButtonSameMonthLastYear.setText(getString(R.string.same_month_last_year) + "\n" + dataPeriodTmp.uiCompare);
            }

            // Same switch and wrapper sync as the other tabs, using the month controls.
            if (!dataSettings.isCompareEnabled) {
                switchCompareMonth.setChecked(false);
                monthCompareWrapper.setVisibility(View.GONE);
            }
            else {
                switchCompareMonth.setChecked(true);
                monthCompareWrapper.setVisibility(View.VISIBLE);
            }
        }
    }
}
