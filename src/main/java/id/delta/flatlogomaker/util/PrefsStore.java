/*
 * Static wrappers that fetch the default SharedPreferences on every call through App.sAppContext.
 * They therefore work only after App.onCreate has set it. Each put opens its own editor for a
 * single key.
 */
package id.delta.flatlogomaker.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import id.delta.flatlogomaker.base.App;

/**
 * Reads and writes the app's default shared preferences. Writes use apply, so they return before
 * the file is written.
 */
public class PrefsStore {

    private static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.sAppContext);
    }

    public static int getInt(String key, int defValue) {
        // Throws ClassCastException if the key holds a value of another type.
        return getPrefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        // defValue is returned only when the key is absent.
        return getPrefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // A null value removes the key, so a later getString returns the caller's default.
        getPrefs().edit().putString(key, value).apply();
    }
}
