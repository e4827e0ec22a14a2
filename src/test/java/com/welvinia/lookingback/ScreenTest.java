package com.welvinia.lookingback;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galbedex.helperlib.date.DateHelper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Starts screens as the app does and stops them after each test, so none stays registered on the
 * app-wide event bus.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    private final List<ActivityController<?>> started = new ArrayList<>();

    protected <T extends Activity> T start(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        started.add(controller);
        return controller.get();
    }

    @After
    public void stopScreens() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /** Midnight of today plus offset days. */
    protected static Date day(int offset) {
        return DateHelper.addDay(DateHelper.getDateOnly(new Date()), offset);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static AlertDialog latestDialog() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    protected static String dialogMessage() {
        return ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    protected static void clickDialog(int which) {
        latestDialog().getButton(which).performClick();
        idle();
    }

    protected static View row(Activity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static int count(Activity activity, int listId) {
        return ((ListView) activity.findViewById(listId)).getAdapter().getCount();
    }
}
