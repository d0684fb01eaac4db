/*
 * Debounced click handler that forwards the click to CustomSuccessActivity.vipServer().
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomSuccessVipListener extends DebouncingOnClickListener {
    final CustomSuccessActivity$$ViewInjector injector;
    final CustomSuccessActivity activity;

    CustomSuccessVipListener(CustomSuccessActivity$$ViewInjector injector, CustomSuccessActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Debouncing collapses rapid repeated taps into one call.
        activity.vipServer();
    }
}
