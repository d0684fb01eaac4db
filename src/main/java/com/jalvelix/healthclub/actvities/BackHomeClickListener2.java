/*
 * Debounced click handler that calls PlanIntroActivity.backHome() on a tap. The base
 * DebouncingOnClickListener ignores quick repeat taps, so the activity gets a single call.
 */
package com.jalvelix.healthclub.actvities;

 class BackHomeClickListener2 extends butterknife.internal.DebouncingOnClickListener {
    final PlanIntroActivity$$ViewInjector injector;

    final PlanIntroActivity activity;

    BackHomeClickListener2(
            PlanIntroActivity$$ViewInjector injector, PlanIntroActivity activity) {

        this.injector = injector;
        this.activity = activity;
    }

    public void doClick(android.view.View view) {
        activity.backHome();
    }
}
