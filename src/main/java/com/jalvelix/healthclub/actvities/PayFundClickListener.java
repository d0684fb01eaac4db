/*
 * Debounced click handler that calls PlanIntroActivity.payFund() on a tap. ButterKnife's base
 * class ignores rapid repeat taps.
 */
package com.jalvelix.healthclub.actvities;

class PayFundClickListener extends butterknife.internal.DebouncingOnClickListener {
    final PlanIntroActivity$$ViewInjector injector;
    final PlanIntroActivity activity;
    PayFundClickListener(
            PlanIntroActivity$$ViewInjector injector, PlanIntroActivity activity) {

        this.injector = injector;
        this.activity = activity;
    }

    public void doClick(android.view.View view) {
        activity.payFund();
    }
}
