/*
 * Checks whether any activity can handle an intent, so a start with no handler, which would throw
 * ActivityNotFoundException, can be avoided.
 */
package com.jalvelix.healthclub.util;

import android.content.Context;
import android.content.Intent;

public class IntentUtils {

    public static boolean canResolveIntent(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
