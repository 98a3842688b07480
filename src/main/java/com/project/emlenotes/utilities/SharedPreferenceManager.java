package com.project.emlenotes.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's preferences. The no-argument form uses the default preferences file,
 * where the session lives under the key "3"; the named form opens that file instead (for example
 * "downloads"). Missing strings read as "" and missing booleans as false.
 */
public class SharedPreferenceManager {
    private final SharedPreferences preferences;

    public SharedPreferenceManager() {
        // MyApplication.getInstance must already be set, so this works only once the application's
        // onCreate has begun.
        preferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
    }

    public SharedPreferenceManager(String name) {
        preferences = MyApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void saveString(String key, String value) {
        // apply writes to disk in the background, but the new value can be read from this file at
        // once.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every value in this file, the session included.
     */
    public void clearData() {
        // Clears only this file; other named files are untouched.
        preferences.edit().clear().apply();
    }
}
