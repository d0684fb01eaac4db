/*
 * Callback for the feedback submission request. On success it shows a short confirmation toast.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;

public class FeedBackSubmitTask extends ActivityAsyncTask<Void> {
    final FeedBackActivity activity;

    public FeedBackSubmitTask(FeedBackActivity activity, BaseActivity bActivity) {
        super(bActivity);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Void result) {
        Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onFinished() {
        // Defers entirely to the base task's finishing step.
        super.onFinished();
    }
}
