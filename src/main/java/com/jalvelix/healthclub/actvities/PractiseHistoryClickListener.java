/*
 * Debounced click handler that sends a history tap to PlanDetailActivity.practiseHistory().
 * ButterKnife's base class drops rapid repeat taps.
 */
package com.jalvelix.healthclub.actvities;

class PractiseHistoryClickListener extends butterknife.internal.DebouncingOnClickListener {
    final PlanDetailActivity$$ViewInjector injector;

    final PlanDetailActivity activity;
    PractiseHistoryClickListener(
            PlanDetailActivity$$ViewInjector injector, PlanDetailActivity activity) {

        this.injector = injector;
        this.activity = activity;
    }

    public void doClick(android.view.View view) {
        activity.practiseHistory();
    }
}
