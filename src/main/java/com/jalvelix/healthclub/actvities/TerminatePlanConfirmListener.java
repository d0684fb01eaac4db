/*
 * Confirm button of the terminate-plan dialog. It closes the dialog, builds the course API call
 * that terminates the current plan by its id, and hands that call to a new TerminatePlanTask.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;

import retrofit.Call;

class TerminatePlanConfirmListener implements android.content.DialogInterface.OnClickListener {
     final PlanDetailActivity activity;

    TerminatePlanConfirmListener(PlanDetailActivity planDetailActivity) {
        activity = planDetailActivity;
    }

    public void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
        // activity.plan must be set by now, or this line throws. Creating the Retrofit Call does
        // not send the request.
        Call<ApiResponse<Void>> call = RetrofitClient.getCourseApi().terminateExercisePlan(this.activity.plan.getId());
        new TerminatePlanTask(activity, activity, "正在终止当前计划...").execute(new Call[]{call});
    }
}
