/*
 * Keeps its data in the private COOKIE_STORE preferences file under the COOKIES key; each save
 * replaces the whole stored set rather than merging into it.
 */
package com.jalvelix.healthclub.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvelix.healthclub.BaseApplication;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The raw Set-Cookie strings of the last response that had any, kept in preferences.
 */
public class CookieStore {
    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("COOKIE_STORE", Context.MODE_PRIVATE);
    }

    public static Iterable<String> loadCookies() {
        // Returns a copy because the set from getStringSet must not be modified; an absent key
        // gives an empty set.
        return new HashSet<>(prefs().getStringSet("COOKIES", Collections.<String>emptySet()));
    }

    public static void saveCookies(Set<String> cookies) {
        // apply writes to disk in the background, but a load right after already sees the new set.
        prefs().edit().putStringSet("COOKIES", cookies).apply();
    }
}
