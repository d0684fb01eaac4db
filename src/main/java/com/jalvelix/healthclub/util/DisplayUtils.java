/*
 * Converts dp to pixels and reads the screen size from display metrics.
 */
package com.jalvelix.healthclub.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.jalvelix.healthclub.BaseApplication;

public class DisplayUtils {

    public static float dpToPx(Context context, float dp) {
        // Scales by the display density: at density 2.0, 16 dp gives 32 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    private static DisplayMetrics metrics() {
        // Uses the application's resources, so the screen size can be read without passing a
        // Context.
        return BaseApplication.getInstance().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
