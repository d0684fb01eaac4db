/*
 * Thin wrappers over android.util.Log.
 */
package com.jalvelix.healthclub.util;

import android.util.Log;

/**
 * The app's log: debug takes a String.format pattern.
 */
public class Logger {

    public static void debug(String tag, String format, Object... args) {
        // With no arguments the text is logged as it is, so a % in it is not read as a format.
        Log.d(tag, args.length == 0 ? format : String.format(format, args));
    }

    public static void debugPlain(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * The throwable comes before the message, the reverse of Log.e.
     */
    public static void error(String tag, Throwable throwable, String message) {
        Log.e(tag, message, throwable);
    }
}
