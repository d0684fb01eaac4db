/*
 * Debounced click handler that forwards the click to ExchangeSuceessActivity.serverDesc().
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeSuccessDescListener extends DebouncingOnClickListener {
    final ExchangeSuceessActivity$$ViewInjector injector;
    final ExchangeSuceessActivity activity;

    ExchangeSuccessDescListener(ExchangeSuceessActivity$$ViewInjector injector, ExchangeSuceessActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Debouncing collapses rapid repeated taps into one call.
        activity.serverDesc();
    }
}
