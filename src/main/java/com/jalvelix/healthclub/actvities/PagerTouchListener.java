package com.jalvelix.healthclub.actvities;

import android.view.MotionEvent;
import android.view.View;

/**
 * Any view given this listener never receives touch events of its own.
 */
class PagerTouchListener implements View.OnTouchListener {
    final GeneratePlanActivity activity;

    PagerTouchListener(GeneratePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // consume every touch so the pager cannot be swiped by hand
        return true;
    }
}
