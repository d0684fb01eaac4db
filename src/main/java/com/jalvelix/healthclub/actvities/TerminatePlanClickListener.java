/*
 * Debounced click handler that calls PlanDetailActivity.terminateExercisePlan() on a tap.
 * ButterKnife's base class swallows quick repeat taps.
 */
package com.jalvelix.healthclub.actvities;

class TerminatePlanClickListener extends butterknife.internal.DebouncingOnClickListener {
    final PlanDetailActivity$$ViewInjector injector;
     final PlanDetailActivity activity;

    TerminatePlanClickListener(
             PlanDetailActivity$$ViewInjector injector, PlanDetailActivity activity) {

        this.injector = injector;
        this.activity = activity;
    }

    public void doClick(android.view.View view) {
        activity.terminateExercisePlan();
    }
}
