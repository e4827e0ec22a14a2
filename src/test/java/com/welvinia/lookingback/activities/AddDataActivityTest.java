package com.welvinia.lookingback.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galbedex.helperlib.date.DateHelper;
import com.welvinia.lookingback.R;
import com.welvinia.lookingback.ScreenTest;
import com.welvinia.lookingback.models.Category;
import com.welvinia.lookingback.models.MyData;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;

public class AddDataActivityTest extends ScreenTest {

    private AddDataActivity activity;

    private void save() {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_data));
    }

    private NumberPicker picker(int id) {
        return (NumberPicker) activity.findViewById(id);
    }

    private String shownDate() {
        return ((TextView) activity.findViewById(R.id.textViewDate)).getText().toString();
    }

    @Test
    public void logsTimeForTheSelectedCategoryAndRefusesMissingCategoryOrTime() {
        Category.addCategory("Work");
        Category.addCategory("Sleep");
        activity = start(AddDataActivity.class);

        save();
        assertEquals(activity.getString(R.string.error_select_category), dialogMessage());

        activity.findViewById(R.id.buttonSelectCategory).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CategoryActivity.class.getName(), request.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("id", 2L));
        assertEquals("Sleep", ((TextView) activity.findViewById(R.id.textViewCategory)).getText().toString());

        save();
        assertEquals(activity.getString(R.string.error_select_time), dialogMessage());

        picker(R.id.numberPickerHour).setValue(1);
        picker(R.id.numberPickerMinute).setValue(30);
        save();

        assertEquals(activity.getString(R.string.toast_data_added), ShadowToast.getTextOfLatestToast());
        MyData saved = MyData.getMyDataList(day(0)).get(0);
        assertEquals(90, saved.getMinutes());
        assertEquals("Sleep", saved.getCategory().getName());
        assertEquals(1, count(activity, R.id.listViewMyData));
        // 1440 - 90 = 1350 minutes are left: 22 whole hours.
        assertEquals(22, picker(R.id.numberPickerHour).getMaxValue());
        assertEquals(59, picker(R.id.numberPickerMinute).getMaxValue());
        assertEquals("None", ((TextView) activity.findViewById(R.id.textViewCategory)).getText().toString());
        assertEquals(0, picker(R.id.numberPickerHour).getValue());
        assertEquals(0, picker(R.id.numberPickerMinute).getValue());

        // With 30 minutes left, the hour picker stops at 0 and the minute picker at 30.
        MyData.addMyData(1, 1320, day(0));
        activity.findViewById(R.id.buttonPreviousDay).performClick();
        activity.findViewById(R.id.buttonNextDay).performClick();
        assertEquals(0, picker(R.id.numberPickerHour).getMaxValue());
        assertEquals(30, picker(R.id.numberPickerMinute).getMaxValue());
    }

    @Test
    public void browsesDaysWithButtonsAndDatePicker() {
        Category.addCategory("Work");
        Category.addCategory("Sleep");
        MyData.addMyData(1, 75, day(-1));
        MyData.addMyData(2, 30, day(-1));
        MyData.addMyData(1, 10, day(0));
        activity = start(AddDataActivity.class);
        String today = shownDate();
        assertEquals(1, count(activity, R.id.listViewMyData));

        activity.findViewById(R.id.buttonNextDay).performClick();
        assertEquals(today, shownDate());

        activity.findViewById(R.id.buttonPreviousDay).performClick();
        Date yesterday = day(-1);
        assertEquals(DateHelper.monthString(yesterday) + " " + DateHelper.dayNumber(yesterday) + ", "
                + DateHelper.dayString(yesterday), shownDate());
        assertEquals(2, count(activity, R.id.listViewMyData));
        assertEquals("Work", text(row(activity, R.id.listViewMyData, 0), R.id.textViewCategory));
        assertEquals("1h 15m", text(row(activity, R.id.listViewMyData, 0), R.id.textViewTime));

        activity.findViewById(R.id.buttonNextDay).performClick();
        assertEquals(today, shownDate());

        // The picker's day is shown with that day's entries, whatever the time of day is now.
        activity.findViewById(R.id.buttonSelectDate).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ((AddDataActivity.DatePickerFragment)
                activity.getFragmentManager().findFragmentByTag("datePicker")).getDialog();
        Calendar cal = Calendar.getInstance();
        cal.setTime(yesterday);
        picker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, count(activity, R.id.listViewMyData));
    }

    @Test
    public void longPressDeletesAnEntryOnlyAfterConfirming() {
        Category.addCategory("Work");
        MyData.addMyData(1, 20, day(0));
        MyData.addMyData(1, 40, day(0));
        activity = start(AddDataActivity.class);

        row(activity, R.id.listViewMyData, 0).performLongClick();
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, MyData.getMyDataList(day(0)).size());
        assertNull(latestDialog());

        row(activity, R.id.listViewMyData, 0).performLongClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, count(activity, R.id.listViewMyData));
        assertEquals(40, MyData.getMyDataList(day(0)).get(0).getMinutes());
    }
}
