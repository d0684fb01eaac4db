/*
 * Debounced click handler that forwards the click to ExchangeSuceessActivity.backHome().
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeSuccessHomeListener extends DebouncingOnClickListener {
    final ExchangeSuceessActivity$$ViewInjector injector;
    final ExchangeSuceessActivity activity;

    ExchangeSuccessHomeListener(ExchangeSuceessActivity$$ViewInjector injector, ExchangeSuceessActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Debouncing collapses rapid repeated taps into one call.
        activity.backHome();
    }
}
