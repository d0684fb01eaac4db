/*
 * Collection checks that accept null, treating a null collection as empty.
 */
package com.jalvelix.healthclub.util;

import android.text.TextUtils;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static String join(Collection<String> items, String separator) {
        // A null collection gives null, but an empty one gives an empty string.
        return items == null ? null : TextUtils.join(separator, items);
    }
}
