/*
 * Debounced click listener that calls the activity's submit and ignores the clicked view. The
 * injector is held in a field but doClick never reads it.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimeSubmitClickListener extends DebouncingOnClickListener {
    final PractiseTimeActivity$$ViewInjector injector;
    final PractiseTimeActivity activity;

    TimeSubmitClickListener(PractiseTimeActivity$$ViewInjector injector, PractiseTimeActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.submit();
    }
}
