/*
 * Debounced click handler that forwards the click to CustomSuccessActivity.exchangeServer().
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomSuccessExchangeListener extends DebouncingOnClickListener {
    final CustomSuccessActivity$$ViewInjector injector;
    final CustomSuccessActivity activity;

    CustomSuccessExchangeListener(CustomSuccessActivity$$ViewInjector injector, CustomSuccessActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Debouncing collapses rapid repeated taps into one call.
        activity.exchangeServer();
    }
}
