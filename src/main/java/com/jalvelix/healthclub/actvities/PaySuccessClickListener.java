/*
 * Debounced click handler that calls PaySuccessActivity.IKnow() on a tap. The base class swallows
 * quick repeat taps.
 */
package com.jalvelix.healthclub.actvities;

class PaySuccessClickListener extends butterknife.internal.DebouncingOnClickListener {
    final PaySuccessActivity$$ViewInjector injector;
    final PaySuccessActivity activity;

    PaySuccessClickListener(
            PaySuccessActivity$$ViewInjector injector, PaySuccessActivity activity) {

        this.injector = injector;
        this.activity = activity;
    }

    public void doClick(android.view.View view) {
        activity.IKnow();
    }
}
