/*
 * Wraps one private SharedPreferences file of the application. Each put method opens a new editor,
 * writes one key and commits synchronously, so the value is stored when the call returns.
 */
package com.jalvelix.healthclub.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvelix.healthclub.BaseApplication;

/**
 * A named SharedPreferences file of the application.
 */
public class PreferenceStore {

    private final SharedPreferences preferences;

    private PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PreferenceStore open(String name) {
        // MODE_PRIVATE limits the file to this app. The name picks the file, so stores opened with
        // different names never share keys.
        return new PreferenceStore(BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean2(String key, boolean value) {
        // commit() blocks until the write is done, and its success flag is not passed back to the
        // caller.
        preferences.edit().putBoolean(key, value).commit();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString2(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt2(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public void clear2() {
        // Removes every key in this named file only; files opened under other names are untouched.
        preferences.edit().clear().commit();
    }
}
