/*
 * Each call opens the same private preferences file through the application context and reads or
 * writes one key, so values are shared by every screen. Writes use apply.
 */
package com.net.mashangjian.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes single values in the app's one SharedPreferences file.
 */
public class SpUtils {

    private static final String SP_NAME = "mashangjian_sp";

    private static SharedPreferences getSp(Context context) {
        // The application context means that passing an Activity does not tie the preferences
        // object to that Activity's lifetime.
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so an immediate read
        // sees the value even before the write reaches disk.
        getSp(context).edit().putString(key, value).apply();
    }

    /**
     * @return the stored value, or "" when the key is missing
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        // Throws ClassCastException if the key holds a value that is not an int, for example one
        // written with putString.
        return getSp(context).getInt(key, defValue);
    }
}
