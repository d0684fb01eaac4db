/*
 * Handles a fetched DailyExerciseSummary for HomeFragment. The value is kept on the fragment's
 * adviserPlan field, saved through UserSession.setCounselor, and bound to the adviser view.
 */
package com.jalvelix.healthclub.fragments;

import com.jalvelix.healthclub.actvities.BaseActivity;
import com.jalvelix.healthclub.actvities.CounselorDetailActivity;
import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.DailyExerciseSummary;
import com.jalvelix.healthclub.util.UserSession;

class CounselorDetailCallback extends ActivityAsyncTask<DailyExerciseSummary> {
    final HomeFragment homeFragment;
    private boolean openDetail;

    public CounselorDetailCallback(HomeFragment homeFragment, BaseActivity activity, boolean openDetail) {
        super(activity);
        this.homeFragment = homeFragment;
        this.openDetail = openDetail;
    }

    @Override
    protected void onSuccess(DailyExerciseSummary value) {
        homeFragment.adviserPlan = value;
        UserSession.setCounselor(value);
        homeFragment.bindAdviser(value);
        // Only callers that passed openDetail as true go on to CounselorDetailActivity, which is
        // started from the fragment's activity after the data has been stored.
        if (openDetail) {
            CounselorDetailActivity.start(homeFragment.activity);
        }
    }
}
