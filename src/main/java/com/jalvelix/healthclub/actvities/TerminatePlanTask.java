/*
 * Completes a plan termination on the device after the server call succeeds. It cancels exercise
 * alarms, deletes the locally stored practise data in four DAO tables, clears the saved plan and
 * related stores, posts EmptyRecord on the event bus and closes PlanDetailActivity. On failure,
 * the base error handling runs first and then a failure toast is shown. onPreExecute likewise
 * calls the base method before showing its own progress label.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.BaseApplication;
import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.event.EmptyRecord;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.model.UserExerciseDaily;
import com.jalvelix.healthclub.util.AlarmScheduler;
import com.jalvelix.healthclub.util.PractiseRecord;
import com.jalvelix.healthclub.util.RecentRaceStore;
import com.jalvelix.healthclub.util.BusProvider;

import java.util.List;

class TerminatePlanTask extends ActivityAsyncTask<java.lang.Void> {

    final PlanDetailActivity activity;

    public TerminatePlanTask(PlanDetailActivity planDetailActivity, BaseActivity baseActivity, String text) {
        super(baseActivity, text);
        activity = planDetailActivity;
    }

    protected void onSuccess(java.lang.Void result) {
        List<UserExerciseDaily> eds;
        // Alarms are cancelled before savePractisePlan(null), because the daily entries used to
        // find them come from the stored plan, which is cleared below. A null plan or a null list
        // skips this step.
        ExercisePlan plan = PractiseRecord.getPractisePlan();
        if ((plan != null) && ((eds = plan.getUserExerciseDailyList()) != null)) {
            AlarmScheduler.cancelExerciseAlarms(activity, eds);
        }

        BaseApplication.daoSession.getDailyPractiseDao().deleteAll();
        BaseApplication.daoSession.getPractiseSectionDao().deleteAll();
        BaseApplication.daoSession.getPractiseActionDao().deleteAll();
        BaseApplication.daoSession.getActionResourceDao().deleteAll();
        PractiseRecord.savePractisePlan(null);
        PractiseRecord.clear();
        RecentRaceStore.clear();
        // This is posted only after every store has been cleared, so subscribers that read them
        // again find them empty.
        BusProvider.getBus().post(new EmptyRecord());
        activity.finish();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showProgress("正在终止锻炼计划...");
    }

    @Override
    protected void onError(int errorCode, String message) {
        super.onError(errorCode, message);
        Toast.makeText(activity, "计划终止失败", Toast.LENGTH_SHORT).show();
    }
}
