package com.galbedex.helperlib.ui;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

public class DialogHelper {

    /**
     * Shows the message in an alert that closes with its OK button. Needs an AppCompat-themed
     * activity.
     */
    public static void alertDialog(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
