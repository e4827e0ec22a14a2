/*
 * Reads and writes single typed values in one private SharedPreferences file, reached through the
 * Context stored by HelperLoader. Every call looks the file up again. HelperLoader.init must have
 * run first, or getAppContext returns null and the call throws. Each setter, and clear, commits on
 * the calling thread before it returns.
 */
package com.galbedex.helperlib.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.galbedex.helperlib.HelperLoader;

public class SharedPrefHelper {

    /**
     * Name of the only preferences file used here, so every key shares this one namespace.
     */
    public static final String SHARED_PREF_FILE = "custom_data";

    private static SharedPreferences getSharedPref() {
        return HelperLoader.getAppContext().getSharedPreferences(SHARED_PREF_FILE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor() {
        return HelperLoader.getAppContext().getSharedPreferences(SHARED_PREF_FILE, Context.MODE_PRIVATE).edit();
    }

    public static void setString(String key, String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(key, value);
        // commit writes to disk synchronously, so the value is persisted before the method
        // returns.
        editor.commit();
    }

    public static String getString(String key) {
        // A missing key yields null, so callers can tell an absent value from an empty string.
        return getSharedPref().getString(key, null);
    }

    public static void setInt(String key, int value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(String key) {
        // A missing key yields 0, the same as a stored 0. getLong and getBoolean likewise fall
        // back to 0 and false.
        return getSharedPref().getInt(key, 0);
    }

    public static void setLong(String key, long value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLong(String key) {
        return getSharedPref().getLong(key, 0);
    }

    public static void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(String key) {
        return getSharedPref().getBoolean(key, false);
    }

    public static void clear() {
        SharedPreferences.Editor editor = getEditor();
        // Removes every key in this file, including keys written by other callers.
        editor.clear();
        editor.commit();
    }
}
