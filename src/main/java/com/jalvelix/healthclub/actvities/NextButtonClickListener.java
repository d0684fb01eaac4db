/*
 * Debounced click handler that forwards the click to GeneratePlanActivity.nextStep().
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextButtonClickListener extends DebouncingOnClickListener {
    final GeneratePlanActivity$$ViewInjector injector;
    final GeneratePlanActivity activity;

    NextButtonClickListener(GeneratePlanActivity$$ViewInjector injector, GeneratePlanActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Debouncing collapses rapid repeated taps, so one burst advances a single step.
        activity.nextStep();
    }
}
