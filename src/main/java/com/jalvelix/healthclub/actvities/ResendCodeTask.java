/*
 * Requests a new verification code through the shared ActivityAsyncTask base. Once the request
 * succeeds it starts the register screen's countdown button; failures fall to the base class
 * handling.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.api.ActivityAsyncTask;

/**
 * 重发验证码异步任务
 */
class ResendCodeTask extends ActivityAsyncTask<Void> {
    final RegisterActivity activity;

    public ResendCodeTask(RegisterActivity registerActivity, BaseActivity activity, String message) {
        super(activity, message);
        this.activity = registerActivity;
    }

    @Override
    protected void onSuccess(Void v) {
        this.activity.countDownButton.startCountDown();
    }
}
