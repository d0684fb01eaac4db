/*
 * Runs the mobile-binding request through the shared ActivityAsyncTask base. On success it writes
 * the entered phone number into the session user and closes the register screen. Errors go
 * unchanged to the base handler.
 */
package com.jalvelix.healthclub.actvities;

import android.util.Log;
import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.UserSession;

/**
 * 绑定手机异步任务
 */
class BindMobileTask extends ActivityAsyncTask<Void> {
    final RegisterActivity activity;

    public BindMobileTask(RegisterActivity registerActivity, BaseActivity activity, String message) {
        super(activity, message);
        this.activity = registerActivity;
    }

    @Override
    protected void onSuccess(Void v) {
        Toast.makeText(this.activity, "绑定成功.", Toast.LENGTH_SHORT).show();
        User currentUser = UserSession.getCurrentUser();
        // The session user is fetched, given the new number and passed back to setCurrentUser, so
        // later session reads carry phoneText.
        currentUser.setMobile(this.activity.phoneText);
        UserSession.setCurrentUser(currentUser);
        Log.i("test", "re" + UserSession.getCurrentUser().getMobile());
        this.activity.finish();
    }

    @Override
    protected void onError(int errorCode, String message) {
        super.onError(errorCode, message);
    }
}
