/*
 * Fills PlanDetailActivity's three summary labels from a loaded ExercisePlan: action count,
 * duration in minutes and calories.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.ExercisePlan;

class PlanStatsCallback extends ActivityAsyncTask<ExercisePlan> {
    final PlanDetailActivity activity;
    public PlanStatsCallback(PlanDetailActivity planDetailActivity,PlanDetailActivity baseActivity) {
        super(baseActivity);
        activity = planDetailActivity;
    }

    @Override
    protected void onSuccess(ExercisePlan plan) {
        activity.totalAction.setText(plan.getTotalActionCount() + "个");
        // The time is divided by 60, and %.0f rounds half up: 1830 gives 30.5, which is shown as
        // 31分钟.
        activity.actionDuration.setText(String.format("%.0f分钟", plan.getTotalCostTime() / 60.0d));
        // %.0f needs a floating-point value; an integer argument would throw
        // IllegalFormatConversionException.
        activity.totalCalories.setText(String.format("%.0f千卡", plan.getTotalCostCalorie()));
    }
}
