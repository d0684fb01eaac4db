/*
 * Debounced click handler that passes the clicked view itself to FundPayActivity.selectPayment().
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FundPayMethodAltListener extends DebouncingOnClickListener {
    final FundPayActivity$$ViewInjector injector;
    final FundPayActivity activity;

    FundPayMethodAltListener(FundPayActivity$$ViewInjector injector, FundPayActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The same call is made by FundPayMethodListener; the two handlers differ only in the view
        // they are bound to.
        activity.selectPayment(view);
    }
}
