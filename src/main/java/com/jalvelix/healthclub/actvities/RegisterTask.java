/*
 * After registration succeeds, shows a toast, binds the push alias, replaces the session with the
 * new user, opens MainActivity and closes the register screen.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.UserSession;

class RegisterTask extends ActivityAsyncTask<User> {
    final RegisterActivity activity;

    public RegisterTask(RegisterActivity activity, BaseActivity activity1, String message) {
        super(activity1, message);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(User result) {
        Toast.makeText(this.activity, "注册成功", Toast.LENGTH_SHORT).show();
        this.activity.bindPushAlias();
        // The stored profile is cleared before the new user is set, so no earlier account's
        // profile is kept.
        UserSession.setUserProfile(null);
        UserSession.setCurrentUser(result);
        MainActivity.start(this.activity, true);
        this.activity.finish();
    }
}
