/*
 * Changes an Activity's window by hiding the status bar, going full screen, or fixing the
 * orientation. fullScreen must run before the activity sets its content view, because requesting a
 * window feature after that point throws.
 */
package com.galbedex.helperlib.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ActivityHelper {

    public static void hideNotificationBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        // Replaces all system UI flags on the decor view with just this one.
        decorView.setSystemUiVisibility(uiOptions);
    }

    public static void fullScreen(Activity activity) {
        //set notification bar FULLSCREEN
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Set landscape for activity
     * @param activity
     */
    public static void landscape(Activity activity) {
        // Changing the requested orientation may cause the activity to be recreated.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static void portrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.
                SCREEN_ORIENTATION_PORTRAIT);
    }
}
