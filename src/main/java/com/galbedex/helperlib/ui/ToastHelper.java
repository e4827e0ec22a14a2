/*
 * Shows a short-duration toast with the given text in the given context.
 */
package com.galbedex.helperlib.ui;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
