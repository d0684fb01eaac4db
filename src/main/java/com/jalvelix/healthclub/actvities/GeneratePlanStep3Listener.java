/*
 * Debounced click handler that forwards the click to GeneratePlanStep3Activity.generatePlan().
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GeneratePlanStep3Listener extends DebouncingOnClickListener {
    final GeneratePlanStep3Activity$$ViewInjector injector;
    final GeneratePlanStep3Activity activity;

    GeneratePlanStep3Listener(GeneratePlanStep3Activity$$ViewInjector injector, GeneratePlanStep3Activity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Debouncing collapses rapid repeated taps, so one burst asks for a single plan.
        activity.generatePlan();
    }
}
