package com.jalvelix.healthclub.util;

public class BooleanUtils {

    public static boolean toBoolean(Boolean value) {
        return toBoolean(value, false);
    }

    public static boolean toBoolean(Boolean value, boolean defValue) {
        return value == null ? defValue : value;
    }

    /** Flags sent as strings: "true" (any case) is true. */
    public static boolean toBoolean(String value) {
        return Boolean.parseBoolean(value);
    }
}
