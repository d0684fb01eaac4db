/*
 * Logs the user out, with all local cleanup done in the constructor. It deletes four DAO tables,
 * clears the session, the practise record and the recent-race store, then opens LoginActivity in a
 * new task with the back stack cleared. execute later runs the network call it is given, and
 * onSuccess ignores the result.
 */
package com.jalvelix.healthclub.util;

import android.content.Intent;

import com.jalvelix.healthclub.BaseApplication;
import com.jalvelix.healthclub.actvities.BaseActivity;
import com.jalvelix.healthclub.actvities.LoginActivity;
import com.jalvelix.healthclub.api.ActivityAsyncTask;

class LogoutTask extends ActivityAsyncTask<Void> {

    BaseActivity activity;

    /**
     * Clears all local data and opens the login screen as soon as the task is created.
     *
     * @param activity
     */
    public LogoutTask(BaseActivity activity) {
        super(activity);
        this.activity = activity;

        // This runs during construction, before execute, so local data is gone whatever the
        // network call returns.
        BaseApplication.daoSession.getDailyPractiseDao().deleteAll();
        BaseApplication.daoSession.getPractiseSectionDao().deleteAll();
        BaseApplication.daoSession.getPractiseActionDao().deleteAll();
        BaseApplication.daoSession.getActionResourceDao().deleteAll();

        UserSession.clearSession();
        PractiseRecord.clear();
        RecentRaceStore.clear();

        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onSuccess(Void result) {

    }

    @Override
    protected void onFinished() {
        super.onFinished();
    }

    @Override
    protected void onError(int status, String errorMessage) {
        super.onError(status, errorMessage);
    }

}
