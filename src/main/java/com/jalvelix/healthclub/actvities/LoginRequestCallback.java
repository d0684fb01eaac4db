/*
 * Login request task for LoginActivity. When a User comes back, it binds the push alias, shows a
 * success toast, stores the user in UserSession and moves to the main screen.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.UserSession;

class LoginRequestCallback extends ActivityAsyncTask<User> {

    final LoginActivity activity;

    public LoginRequestCallback(LoginActivity loginActivity,BaseActivity baseActivity, String text) {
        super(baseActivity, text);
        activity = loginActivity;
        // Progress shows as soon as the task is constructed, before execute, with a fixed label
        // rather than the text passed to the superclass.
        activity.showProgress("登录中...");
    }

    @Override
    protected void onSuccess(User user) {
        activity.bindPushAlias();
        Toast.makeText(activity, "登录成功.", Toast.LENGTH_SHORT).show();
        // The session holds the new user before goToMain runs.
        UserSession.setCurrentUser(user);
        activity.goToMain();
    }
}
