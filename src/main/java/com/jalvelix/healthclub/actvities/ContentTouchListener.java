/*
 * Moves focus onto the activity's content container whenever it is touched, so focus leaves
 * whichever input held it.
 */
package com.jalvelix.healthclub.actvities;

import android.view.MotionEvent;
import android.view.View;

class ContentTouchListener implements View.OnTouchListener {
    final GeneratePlanStep2Activity activity;

    ContentTouchListener(GeneratePlanStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.llContent.setFocusable(true);
        activity.llContent.setFocusableInTouchMode(true);
        activity.llContent.requestFocus();
        // Returning false leaves the touch unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }
}
