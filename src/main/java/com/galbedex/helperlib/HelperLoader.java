/*
 * Holds one Context in a static field. init must run before SharedPrefHelper, SizeHelper.dpToPx or
 * DrawableHelper use it.
 */
package com.galbedex.helperlib;

import android.content.Context;

public class HelperLoader {
    private static Context context;

    public static void init(Context context) {
        HelperLoader.context = context;
    }

    public static Context getAppContext() {
        return context;
    }
}
