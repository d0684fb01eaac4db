/*
 * HTTP task that stores the returned UserProfile in UserSession on success. Failures are ignored,
 * so any profile stored earlier stays as it was.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.api.HttpAsyncTask;
import com.jalvelix.healthclub.model.UserProfile;
import com.jalvelix.healthclub.util.UserSession;

class MainRequestCallback extends HttpAsyncTask<UserProfile> {

    final MainActivity activity;

    MainRequestCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    protected void onSuccess(UserProfile t) {
        UserSession.setUserProfile(t);
    }

    @Override
    protected void onError(int i, String msg) {

    }
}
