/*
 * Plan-loading task for PlanDetailActivity. The fetched ExercisePlan is first rendered by the
 * activity, then wrapped in a ContentWrapper and broadcast on the shared event bus for any
 * subscribers.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.event.ContentWrapper;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.util.BusProvider;

 class PlanDetailCallback extends ActivityAsyncTask<ExercisePlan> {

    final PlanDetailActivity activity;

    public PlanDetailCallback(PlanDetailActivity planDetailActivity,PlanDetailActivity baseActivity) {
        super(baseActivity);
        activity = planDetailActivity;
    }

    @Override
    protected void onSuccess(ExercisePlan plan) {
        activity.showPlan(plan);
        // Because the post comes after showPlan, subscribers receive the plan only once the
        // activity has displayed it.
        BusProvider.getBus().post(new ContentWrapper(plan));
    }
}
