/*
 * Receives ExerciseStats for HomeFragment and stores them in UserSession before passing the same
 * object to bindStatistics, so the session and the screen hold the same value.
 */
package com.jalvelix.healthclub.fragments;

import com.jalvelix.healthclub.actvities.BaseActivity;
import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.ExerciseStats;
import com.jalvelix.healthclub.util.UserSession;

class HomeInfoCallback extends ActivityAsyncTask<ExerciseStats> {
    final HomeFragment homeFragment;

    public HomeInfoCallback(HomeFragment homeFragment, BaseActivity activity) {
        super(activity);
        this.homeFragment = homeFragment;
    }

    @Override
    protected void onSuccess(ExerciseStats value) {
        UserSession.setUserStatistics(value);
        homeFragment.bindStatistics(value);
    }
}
