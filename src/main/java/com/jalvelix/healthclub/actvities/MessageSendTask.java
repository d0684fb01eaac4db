/*
 * Sends a text report. On success it clears the message box, posts an empty NameValue on the
 * shared bus and closes the report screen. On failure the base handler runs first, then a short
 * toast is shown.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.event.NameValue;
import com.jalvelix.healthclub.util.BusProvider;

/**
 * 发送消息异步任务
 */
class MessageSendTask extends ActivityAsyncTask<Void> {
    final ReportActivity activity;

    public MessageSendTask(ReportActivity activity, BaseActivity baseActivity, String loadingMessage) {
        super(baseActivity, loadingMessage);
        this.activity = activity;
        // The progress display appears as soon as the task is built, before execute is called.
        this.activity.showProgress(loadingMessage);
    }

    @Override
    protected void onSuccess(Void v) {
        Toast.makeText(this.activity, "发送成功", Toast.LENGTH_SHORT).show();
        this.activity.message.setText("");
        BusProvider.getBus().post(new NameValue(""));
        this.activity.finish();
    }

    @Override
    protected void onError(int errorCode, String message) {
        super.onError(errorCode, message);
        Toast.makeText(this.activity, "督乐失败", Toast.LENGTH_SHORT).show();
    }
}
