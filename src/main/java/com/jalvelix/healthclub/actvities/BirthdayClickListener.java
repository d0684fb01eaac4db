/*
 * Debounced click handler that opens the birthday date picker on GeneratePlanStep1Activity.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BirthdayClickListener extends DebouncingOnClickListener {
    final GeneratePlanStep1Activity$$ViewInjector injector;
    final GeneratePlanStep1Activity activity;

    BirthdayClickListener(GeneratePlanStep1Activity$$ViewInjector injector, GeneratePlanStep1Activity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Debouncing collapses rapid repeated taps, so a quick double tap does not ask for the
        // picker twice.
        activity.showDatePicker();
    }
}
