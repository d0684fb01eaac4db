package com.jalvelix.healthclub.util;

import android.view.View;

public class TouchUtils {

    /** Turns the view's own click and long-click handling off (or back on), leaving its touch listener. */
    public static void setTouchDisabled(View view, boolean disabled) {
        view.setClickable(!disabled);
        view.setLongClickable(!disabled);
    }
}
