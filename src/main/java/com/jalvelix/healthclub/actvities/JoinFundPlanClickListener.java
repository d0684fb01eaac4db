/*
 * Debounced click handler that calls PlanDetailActivity.joinFundPlan() on a tap. The base class
 * ignores rapid repeat taps.
 */
package com.jalvelix.healthclub.actvities;

class JoinFundPlanClickListener extends butterknife.internal.DebouncingOnClickListener {

    final PlanDetailActivity$$ViewInjector injector;
    final PlanDetailActivity activity;

    JoinFundPlanClickListener(PlanDetailActivity$$ViewInjector injector, PlanDetailActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    public void doClick(android.view.View view) {
        activity.joinFundPlan();
    }
}
