/*
 * Screen for logging minutes spent in a category on a chosen day, with that day's entries listed
 * below. onResume binds the views and picks today on first use, and previousDay, nextDay and the
 * date-picker fragment all go through setDate, which refuses future days and reloads the list. The
 * category choice comes back from CategoryActivity through onActivityResult. Saving stores
 * hours*60+minutes for selectedDate, shows an interstitial ad and resets the category and pickers.
 * Delete requests arrive as bus events while the activity is started and are confirmed in a
 * dialog.
 */
package com.welvinia.lookingback.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.welvinia.lookingback.R;
import com.welvinia.lookingback.adapters.MyDataAdapter;
import com.welvinia.lookingback.base.BusEvents;
import com.welvinia.lookingback.base.StaticVars;
import com.welvinia.lookingback.models.Category;
import com.welvinia.lookingback.models.MyData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.galbedex.helperlib.date.DateHelper;
import com.galbedex.helperlib.log.Logger;
import com.galbedex.helperlib.threading.GlobalEventBus;
import com.galbedex.helperlib.ui.ActionBarHelper;
import com.galbedex.helperlib.ui.DialogHelper;
import com.galbedex.helperlib.ui.ToastHelper;

import io.realm.RealmResults;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDataActivity extends AppCompatActivity {

    private NumberPicker numberPickerHour;
    private NumberPicker numberPickerMinute;
    private TextView textViewCategory;
    private TextView textViewDate;
    private ListView listViewMyData;
    /**
     * Zero or less means no category has been chosen, and saving is refused until onActivityResult
     * sets a positive id.
     */
    private long selectedCategoryId = 0;
    private TimePicker timePicker;
    /**
     * Null until the first onResume; after that it is a midnight date, never later than now, which
     * both the list and saves use.
     */
    private Date selectedDate;
    private InterstitialAd mInterstitialAd;

    //EVENT REGISTER
    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so delete events posted while the activity
        // is stopped are not handled here.
        GlobalEventBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalEventBus.getBus().unregister(this);
    }

    /**
     * Runs on the main thread so the confirmation dialog can be built directly; the id is copied
     * into a final local for the click listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myDataDelete(final BusEvents.EventMyDataDelete result) {

        final long id = result.id;
        Logger.Log("my data delete: " + result.id);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_delete_my_data));
        builder.setCancelable(false);

        builder.setPositiveButton(
                getString(R.string.dialog_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Reloading after the delete also raises the pickers' limits by the freed
                        // minutes.
                        MyData.deleteMyData(id);
                        initListViewMyData();
                    }
                });

        builder.setNegativeButton(
                getString(R.string.dialog_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        builder.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        ActionBarHelper.setTitle(this, getString(R.string.menu_data_add_title));
        ActionBarHelper.initMenu(this, menu, R.menu.menu_add_data);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            case R.id.action_back:
                finish();
                return true;
            case R.id.action_save_data:

                // Checks run in this order: category first, then a non-zero duration, so 0 h 0 min
                // is rejected.
                if (selectedCategoryId <= 0) {
                    DialogHelper.alertDialog(this, getString(R.string.error_select_category));
                } else if (numberPickerHour.getValue() > 0 || numberPickerMinute.getValue() > 0) {

                    // The ad is shown before the entry is saved, and showAd also starts loading
                    // the next ad.
                    showAd();

                    // Stored as total minutes on the selected day, e.g. 1 h 30 min gives 1*60+30 =
                    // 90.
                    MyData.addMyData(selectedCategoryId, numberPickerHour.getValue() * 60 + numberPickerMinute.getValue(), selectedDate);
                    ToastHelper.show(this, getString(R.string.toast_data_added));
                    initListViewMyData();

                    //reset UI
                    selectedCategoryId = 0;
                    textViewCategory.setText(getString(R.string.none));
                    numberPickerHour.setValue(0);
                    numberPickerMinute.setValue(0);
                } else {
                    DialogHelper.alertDialog(this, getString(R.string.error_select_time));
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //ON CREATE
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_data);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loading starts here so an ad may already be ready by the first save.
        loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init runs on every resume, so the pickers and the list are refreshed after returning
        // from CategoryActivity.
        init();
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void showAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        // Reloads after every attempt, whether or not an ad was shown, so the next save has a
        // fresh request in flight.
        loadAd();
    }

    private void init() {
        textViewCategory = (TextView) findViewById(R.id.textViewCategory);
        listViewMyData = (ListView)findViewById(R.id.listViewMyData);

        textViewDate = (TextView) findViewById(R.id.textViewDate);

        timePicker = (TimePicker)findViewById(R.id.timePicker);
        timePicker.setIs24HourView(true);

        numberPickerHour = (NumberPicker) findViewById(R.id.numberPickerHour);
        // These limits are provisional; initListViewMyData narrows them to the minutes left in the
        // selected day.
        numberPickerHour.setMaxValue(24);
        numberPickerHour.setMinValue(0);
        numberPickerHour.setWrapSelectorWheel(true);

        numberPickerMinute = (NumberPicker) findViewById(R.id.numberPickerMinute);
        numberPickerMinute.setMaxValue(59);
        numberPickerMinute.setMinValue(0);
        numberPickerMinute.setWrapSelectorWheel(true);

        // The first resume picks today, which setDate accepts because midnight is not in the
        // future; later resumes keep the chosen day and only reload the list.
        if(selectedDate == null) {
            setDate(DateHelper.getDateOnly(new Date()));
        } else {
            initListViewMyData();
        }
    }

    private void initListViewMyData() {
        int time = 0;

        RealmResults<MyData> myData = MyData.getMyDataList(selectedDate);
        for(MyData item : myData) {
            time += item.getMinutes();
        }
        // minutes in a day minus the minutes already logged
        int timeLeft = 1440 - time;
        // Clamped so a day already logged past 1440 minutes gives limits of zero rather than
        // negative values.
        if(timeLeft < 0) timeLeft = 0;
        // Example: 1140 minutes left gives an hour limit of 19 with minutes up to 59, while 50
        // left gives an hour limit of 0 and a minute limit of 50.
        numberPickerHour.setMaxValue(timeLeft / 60);
        if(timeLeft < 60) {
            numberPickerMinute.setMaxValue(timeLeft % 60);
        } else {
            numberPickerMinute.setMaxValue(59);
        }

        MyDataAdapter adapter = new MyDataAdapter(this, R.layout.adapter_my_data, myData);
        listViewMyData.setAdapter(adapter);
    }

    private void setDate(Date date) {

            // compareTo is negative when now is earlier than date, meaning the date is in the
            // future. Because the dates passed in are midnight, today is accepted and tomorrow is
            // refused, and a refusal leaves selectedDate and the screen unchanged.
            if (new Date().compareTo(date) < 0) {
                Logger.Log("cannot select future date!");
            } else {
                selectedDate = date;
                textViewDate.setText(DateHelper.monthString(date) + " " + DateHelper.dayNumber(date) + ", " + DateHelper.dayString(date));
                initListViewMyData();
            }

    }

    //BUTTON EVENTS
    public void previousDay(View view) {
        // Stepping back a day passes setDate's check, while nextDay stops at today because setDate
        // refuses future dates.
        Date date = DateHelper.addDay(selectedDate, -1);
        setDate(date);
    }

    public void nextDay(View view) {
        Date date = DateHelper.addDay(selectedDate, 1);
        setDate(date);
    }

    public void selectDate(View view) {
        showDatePickerDialog();
    }

    public void selectCategory(View view) {
        Intent intent = new Intent(this, CategoryActivity.class);
        // The request code is matched in onActivityResult, and the chosen id comes back in the "id"
        // extra.
        startActivityForResult(intent, StaticVars.ACTIVITY_RESULT_SELECT_CATEGORY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == StaticVars.ACTIVITY_RESULT_SELECT_CATEGORY) {
            if(resultCode == RESULT_OK){
                // A missing extra yields 0, which keeps saving blocked.
                selectedCategoryId = data.getLongExtra("id", 0);

                Logger.Log("selected category: " + selectedCategoryId);

                Category category = Category.getCategory(selectedCategoryId);
                // If the id matches no category, the id is still kept but the label keeps its
                // previous text.
                if (category != null) {
                    textViewCategory.setText(category.getName());
                }
            }
        }
    }

    //DATE PICKER
    // this is the date picker for the dialog
    public void showDatePickerDialog() {
        DialogFragment newFragment = new DatePickerFragment();
        // A new fragment is created on each call, and the tag lets the fragment manager find it.
        newFragment.show(getFragmentManager(), "datePicker");
    }

    /**
     * Static so the framework can recreate it. It reaches its host through getActivity and casts
     * it, so it works only when hosted by AddDataActivity.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            // The picker opens on today's date, not on the day currently selected.
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Do something with the date chosen by the user

            Logger.Log(year + ":" +month+ ":" + day);

            Calendar cal = Calendar.getInstance();
            // Months are zero-based, matching what DatePickerDialog reports. The time is stripped,
            // so the picked day is midnight like the date set by init.
            cal.set(year, month, day);
            ((AddDataActivity)getActivity()).setDate(DateHelper.getDateOnly(cal.getTime()));
        }
    }
}
