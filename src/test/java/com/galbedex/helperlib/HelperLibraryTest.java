package com.galbedex.helperlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.galbedex.helperlib.date.DateHelper;
import com.galbedex.helperlib.log.Logger;
import com.galbedex.helperlib.storage.SharedPrefHelper;
import com.galbedex.helperlib.threading.GlobalEventBus;
import com.galbedex.helperlib.ui.ActionBarHelper;
import com.galbedex.helperlib.ui.ActivityHelper;
import com.galbedex.helperlib.ui.AnimationHelper;
import com.galbedex.helperlib.ui.DialogHelper;
import com.galbedex.helperlib.ui.DrawableHelper;
import com.galbedex.helperlib.ui.DynamicSize;
import com.galbedex.helperlib.ui.InterpolatorHelper;
import com.galbedex.helperlib.ui.SizeHelper;
import com.galbedex.helperlib.ui.ToastHelper;
import com.galbedex.helperlib.validation.ValidationHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGradientDrawable;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class HelperLibraryTest {

    private static AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void settingsStorageKeepsTypedValuesInOnePrivateFile() {
        assertNull(SharedPrefHelper.getString("s"));
        assertEquals(0, SharedPrefHelper.getInt("i"));
        assertEquals(0, SharedPrefHelper.getLong("l"));
        assertFalse(SharedPrefHelper.getBoolean("b"));

        SharedPrefHelper.setString("s", "text");
        SharedPrefHelper.setInt("i", 7);
        SharedPrefHelper.setLong("l", 1L << 40);
        SharedPrefHelper.setBoolean("b", true);
        assertEquals("text", SharedPrefHelper.getString("s"));
        assertEquals(7, SharedPrefHelper.getInt("i"));
        assertEquals(1L << 40, SharedPrefHelper.getLong("l"));
        assertTrue(SharedPrefHelper.getBoolean("b"));
        assertEquals(4, HelperLoader.getAppContext()
                .getSharedPreferences(SharedPrefHelper.SHARED_PREF_FILE, Context.MODE_PRIVATE).getAll().size());

        SharedPrefHelper.clear();
        assertNull(SharedPrefHelper.getString("s"));
        assertEquals(0, SharedPrefHelper.getInt("i"));
    }

    @Test
    public void datesStripTheTimeStepDaysAndNameThem() {
        Date leapDay = new GregorianCalendar(2024, Calendar.FEBRUARY, 29, 17, 45, 12).getTime();
        Date midnight = new GregorianCalendar(2024, Calendar.FEBRUARY, 29).getTime();
        assertEquals(midnight, DateHelper.getDateOnly(leapDay));
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 1).getTime(), DateHelper.addDay(midnight, 1));
        assertEquals(new GregorianCalendar(2023, Calendar.DECEMBER, 31).getTime(), DateHelper.addDay(midnight, -60));
        assertEquals("Thu", DateHelper.dayString(leapDay));
        assertEquals("Feb", DateHelper.monthString(leapDay));
        assertEquals("February", DateHelper.monthStringFull(leapDay));
        assertEquals(29, DateHelper.dayNumber(leapDay));
    }

    public static class Subscriber {
        String received;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(String event) {
            received = event;
        }
    }

    @Test
    public void eventBusIsOneAppWideInstance() {
        assertSame(EventBus.getDefault(), GlobalEventBus.getBus());
        Subscriber subscriber = new Subscriber();
        GlobalEventBus.getBus().register(subscriber);
        GlobalEventBus.getBus().post("hello");
        GlobalEventBus.getBus().unregister(subscriber);
        assertEquals("hello", subscriber.received);
    }

    @Test
    public void alertsAndToastsShowTheirMessage() {
        AppCompatActivity activity = activity();
        DialogHelper.alertDialog(activity, "Careful");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Careful", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        ToastHelper.show(activity, "Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void actionBarAndWindowHelpers() {
        AppCompatActivity activity = activity();
        ActionBarHelper.setTitle(activity, "Title");
        assertEquals("Title", activity.getSupportActionBar().getTitle());

        RoboMenu menu = new RoboMenu(activity);
        menu.add("first");
        ActionBarHelper.initMenu(activity, menu, com.welvinia.lookingback.R.menu.menu_main);
        assertEquals(3, menu.size());
        assertEquals(com.welvinia.lookingback.R.id.action_add_data, menu.getItem(1).getItemId());

        activity.getSupportActionBar().setDisplayShowCustomEnabled(true);
        activity.getSupportActionBar().setCustomView(new TextView(activity));
        Toolbar toolbar = (Toolbar) activity.getSupportActionBar().getCustomView().getParent();
        toolbar.setPadding(5, 5, 5, 5);
        ActionBarHelper.removePadding(activity);
        assertEquals(0, toolbar.getPaddingLeft());
        assertEquals(0, toolbar.getPaddingTop());
        assertEquals(0, toolbar.getContentInsetLeft());
        assertEquals(0, toolbar.getContentInsetRight());

        ActivityHelper.landscape(activity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        ActivityHelper.portrait(activity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        ActivityHelper.hideNotificationBar(activity);
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, activity.getWindow().getDecorView().getSystemUiVisibility());

        Activity plain = Robolectric.buildActivity(Activity.class).create().get();
        ActivityHelper.fullScreen(plain);
        assertTrue(plain.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((plain.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    private static void assertSize(int width, int height, DynamicSize size) {
        assertEquals(width, size.width);
        assertEquals(height, size.height);
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp-hdpi")
    public void sizesFollowTheScreenAndTruncate() {
        AppCompatActivity activity = activity();
        // density 1.5: 3 dp is 4.5 px and 0.3 dp is 0.45 px, truncated.
        assertEquals(4, SizeHelper.dpToPx(3));
        assertEquals(0, SizeHelper.dpToPx(0.3f));
        assertEquals(600, SizeHelper.screenWidthPx(activity));
        assertEquals(1200, SizeHelper.screenHeightPx(activity));
        assertEquals(400f, SizeHelper.screenWidthDp(activity), 0.01f);
        assertEquals(800f, SizeHelper.screenHeightDp(activity), 0.01f);
        assertEquals(1.5f, SizeHelper.scaledDensity(activity), 0.01f);

        assertSize(300, 150, SizeHelper.calculateSizePortrait(activity, 384, 192));
        assertSize(312, 150, SizeHelper.calculateSizeLandscape(activity, 200, 96));
        assertSize(300, 150, SizeHelper.calculateSizePortrait(activity, 100, 50, 200, 0));
        assertSize(300, 150, SizeHelper.calculateSizeLandscape(activity, 100, 50, 0, 400));
        assertSize(150, 75, SizeHelper.calculatePercentPortrait(activity, 400, 200, 0.25f));
        assertSize(1200, 600, SizeHelper.calculatePercentLandscape(activity, 200, 100, 0.5f));

        ShadowGradientDrawable stroke = shadowOf(DrawableHelper.stroke(2, Color.RED));
        assertEquals(3, stroke.getStrokeWidth());
        assertEquals(Color.RED, stroke.getStrokeColor());
        assertEquals(Color.BLUE, shadowOf(DrawableHelper.stroke(2, "#0000ff")).getStrokeColor());
    }

    @Test
    public void animationEndsInTheRequestedVisibilityAndInterpolatorsOvershoot() {
        AppCompatActivity activity = activity();
        View shown = new View(activity);
        shown.setVisibility(View.GONE);
        View hidden = new View(activity);
        activity.addContentView(shown, new ViewGroup.LayoutParams(10, 10));
        activity.addContentView(hidden, new ViewGroup.LayoutParams(10, 10));
        AnimationHelper.animateView(shown, View.VISIBLE, 0.5f, 100);
        AnimationHelper.animateView(hidden, View.GONE, 0.5f, 100);
        assertEquals(0f, shown.getAlpha(), 0.01f);
        assertEquals(View.VISIBLE, hidden.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(0.5f, shown.getAlpha(), 0.01f);
        assertEquals(View.GONE, hidden.getVisibility());
        assertEquals(0f, hidden.getAlpha(), 0.01f);

        assertTrue(InterpolatorHelper.easeInBack().getInterpolation(0.2f) < 0);
        assertTrue(InterpolatorHelper.easeOutBack().getInterpolation(0.8f) > 1);
        assertEquals(1f, InterpolatorHelper.easeOutBack().getInterpolation(1f), 0.01f);
    }

    @Test
    public void validationAndLogging() {
        assertFalse(ValidationHelper.email(null));
        assertFalse(ValidationHelper.email(""));
        assertFalse(ValidationHelper.email("name.example.com"));
        assertTrue(ValidationHelper.email("name@example.com"));

        ShadowLog.clear();
        Logger.Log("a");
        Logger.debug("b");
        Logger.info("c");
        assertEquals("a", ShadowLog.getLogsForTag("C_LOGGER").get(0).msg);
        assertEquals("b", ShadowLog.getLogsForTag("C_DEBUG").get(0).msg);
        assertEquals("c", ShadowLog.getLogsForTag("C_INFO").get(0).msg);
        assertEquals("OK", HelperTest.test());
    }
}
