/*
 * After a successful password reset, shows a toast and logs straight in with the same phone number
 * and the new password. The password is hashed with HashUtils before the login call is built. The
 * call then runs in a LoginTask bound to the register screen, which shows its own progress
 * message.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.HashUtils;

import retrofit.Call;

/**
 * 重置密码回调任务，成功后自动登录
 */
class ResetPasswordCallback extends ActivityAsyncTask<Void> {
    final RegisterActivity activity;

    public ResetPasswordCallback(RegisterActivity registerActivity, BaseActivity activity, String message) {
        super(activity, message);
        this.activity = registerActivity;
    }

    @Override
    protected void onSuccess(Void v) {
        Toast.makeText(this.activity, "密码已重置.", Toast.LENGTH_SHORT).show();
        String passwordHash = HashUtils.hash(this.activity.passwordText);
        Call<ApiResponse<User>> call = RetrofitClient.getMainApi().login(this.activity.phoneText, passwordHash);
        new LoginTask(this.activity, this.activity, "登录中...").execute(new Call[]{call});
    }
}
