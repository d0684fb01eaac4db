/*
 * Debounced click handler that the view injector builds for the colorful ring progress screen.
 * Each accepted click starts the ring animation through the activity's startAnimation.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ColorfulRingStartClickListener extends DebouncingOnClickListener {
    final ColorfulRingProgressActivity$$ViewInjector injector;
    final ColorfulRingProgressActivity activity;

    ColorfulRingStartClickListener(ColorfulRingProgressActivity$$ViewInjector injector, ColorfulRingProgressActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.startAnimation();
    }
}
