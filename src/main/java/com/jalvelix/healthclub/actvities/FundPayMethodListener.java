/*
 * Debounced click handler that passes the clicked view itself to FundPayActivity.selectPayment().
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FundPayMethodListener extends DebouncingOnClickListener {
    final FundPayActivity$$ViewInjector injector;
    final FundPayActivity activity;

    FundPayMethodListener(FundPayActivity$$ViewInjector injector, FundPayActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Debouncing collapses rapid repeated taps into one selection call.
        activity.selectPayment(view);
    }
}
