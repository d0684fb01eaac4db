/*
 * Stores a fetched User as UserSession's current user and then calls
 * SettingFragment.refreshUserInfo(). The refresh receives no value, so the session write must come
 * first.
 */
package com.jalvelix.healthclub.fragments;

import com.jalvelix.healthclub.actvities.BaseActivity;
import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.UserSession;

class SettingInfoCallback extends ActivityAsyncTask<User> {
    final SettingFragment settingFragment;

    public SettingInfoCallback(SettingFragment settingFragment, BaseActivity activity) {
        super(activity);
        this.settingFragment = settingFragment;
    }

    @Override
    protected void onSuccess(User value) {
        UserSession.setCurrentUser(value);
        settingFragment.refreshUserInfo();
    }
}
