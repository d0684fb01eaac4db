/*
 * Consumes a fetched ExercisePlan for HomeFragment. The plan is saved through PractiseRecord, the
 * fragment's practise status and reminders are refreshed from it, and the schedule is reloaded
 * when the caller asks for that.
 */
package com.jalvelix.healthclub.fragments;

import com.jalvelix.healthclub.actvities.BaseActivity;
import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.util.PractiseRecord;

class HomeDataCallback extends ActivityAsyncTask<ExercisePlan> {
    final HomeFragment homeFragment;
    private boolean reloadOnSuccess;

    public HomeDataCallback(HomeFragment homeFragment, BaseActivity activity, boolean reloadOnSuccess) {
        super(activity);
        this.homeFragment = homeFragment;
        this.reloadOnSuccess = reloadOnSuccess;
    }

    @Override
    protected void onSuccess(ExercisePlan value) {
        PractiseRecord.savePractisePlan(value);
        homeFragment.updatePractiseStatus(value);
        homeFragment.scheduleAllReminders();
        if (reloadOnSuccess) {
            // The saved step is one less than today's start index, so a start index of 3 saves
            // step 2 before the schedule is redrawn.
            PractiseRecord.saveCurrentStep(homeFragment.getTodayStartIndex() - 1);
            homeFragment.updatePractiseSchedule();
        }
    }
}
