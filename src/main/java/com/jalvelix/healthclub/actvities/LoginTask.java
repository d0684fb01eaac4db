/*
 * On a successful login, binds the push alias, stores the returned user as the session user, and
 * closes the register screen with RESULT_OK for the activity that started it.
 */
package com.jalvelix.healthclub.actvities;

import android.app.Activity;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.GsonUtils;
import com.jalvelix.healthclub.util.Logger;
import com.jalvelix.healthclub.util.UserSession;

class LoginTask extends ActivityAsyncTask<User> {
    final RegisterActivity activity;

    public LoginTask(RegisterActivity activity, BaseActivity activity1, String message) {
        super(activity1, message);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(User result) {
        Logger.debugPlain("LoginTask", GsonUtils.toJson2(result));
        // The alias is bound before the session user is replaced.
        this.activity.bindPushAlias();
        UserSession.setCurrentUser(result);
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
