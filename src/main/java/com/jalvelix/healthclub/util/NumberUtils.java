/*
 * Turns possibly null boxed numbers into primitives, returning the caller's default for null and
 * narrowing other values with intValue or longValue.
 */
package com.jalvelix.healthclub.util;

public class NumberUtils {

    public static int toInt(Number value, int defValue) {
        return value == null ? defValue : value.intValue();
    }

    public static long toLong(Number value, long defValue) {
        return value == null ? defValue : value.longValue();
    }
}
