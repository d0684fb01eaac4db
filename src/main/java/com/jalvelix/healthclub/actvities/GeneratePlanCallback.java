/*
 * Drives plan generation for GeneratePlanStep3Activity: before the request the progress message
 * shows and the generate button is disabled, and either outcome enables it again. On success the
 * plan is stored, a FlagValue(true) goes out on the bus, the saved step resets to 0, the
 * activity's finishAll runs and CustomSuccessActivity opens.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.event.FlagValue;
import com.jalvelix.healthclub.util.PractiseRecord;
import com.jalvelix.healthclub.util.BusProvider;

class GeneratePlanCallback
  extends ActivityAsyncTask<ExercisePlan>
{
  final GeneratePlanStep3Activity activity;

  public GeneratePlanCallback(GeneratePlanStep3Activity activity, BaseActivity baseActivity, String loadingMessage)
  {
    super(baseActivity, loadingMessage);
    this.activity = activity;
  }
  
  protected void onError(int errorCode, String message)
  {
    super.onError(errorCode, message);
    Toast.makeText(this.activity, "计划生成失败", 0).show();
    // Without this the button would stay disabled from onPreExecute, blocking another attempt.
    this.activity.generatePlan.setEnabled(true);
  }
  
  protected void onPreExecute()
  {
    super.onPreExecute();
    this.activity.showProgress("正在生成锻炼计划...");
    this.activity.generatePlan.setEnabled(false);
  }
  
  protected void onSuccess(ExercisePlan plan)
  {
    // The plan is saved before the bus event is posted and before the step resets to 0.
    PractiseRecord.savePractisePlan(plan);
    this.activity.dismissProgress();
    BusProvider.getBus().post(new FlagValue(true));
    PractiseRecord.saveCurrentStep(0);
    this.activity.finishAll();
    CustomSuccessActivity.start(this.activity);
    this.activity.generatePlan.setEnabled(true);
  }
}
