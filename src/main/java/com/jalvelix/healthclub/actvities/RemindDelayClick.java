/*
 * Debounced click handler that forwards taps to RemindActivity.delay; the
 * DebouncingOnClickListener base drops taps arriving in quick succession.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemindDelayClick extends DebouncingOnClickListener {
    final RemindActivity$$ViewInjector injector;
    final RemindActivity activity;

    RemindDelayClick(RemindActivity$$ViewInjector injector, RemindActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.delay();
    }
}
