/*
 * Debounced click listener that passes the clicked view to the activity's onLayoutClick. The
 * injector field is held but not read when a click arrives.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimeLayoutClickListener extends DebouncingOnClickListener {
    final PractiseTimeActivity$$ViewInjector injector;
    final PractiseTimeActivity activity;

    TimeLayoutClickListener(PractiseTimeActivity$$ViewInjector injector, PractiseTimeActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLayoutClick(view);
    }
}
