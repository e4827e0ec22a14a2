/*
 * Writes a message to the Android log under one of three fixed tags, at debug or info level.
 */
package com.galbedex.helperlib.log;

import android.util.Log;

public class Logger {

    public static void Log(String val) {
        Log.d("C_LOGGER", val);
    }

    public static void debug(String val) {
        Log.d("C_DEBUG", val);
    }

    public static void info(String val) {
        Log.i("C_INFO", val);
    }

}
