/*
 * Debounced click handler that starts FundPayActivity's pay() step.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FundPayButtonListener extends DebouncingOnClickListener {
    final FundPayActivity$$ViewInjector injector;
    final FundPayActivity activity;

    FundPayButtonListener(FundPayActivity$$ViewInjector injector, FundPayActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Debouncing collapses rapid repeated taps, so one burst starts a single payment attempt.
        activity.pay();
    }
}
