/*
 * Uploads a recorded voice report. On success it hides the voice bar, clears its length label,
 * makes the hint arrow clickable again, deletes the local audio file, posts an empty NameValue on
 * the bus and closes the screen. On failure the base handler runs first, then a toast is shown.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;
import android.widget.Toast;

import com.jalvelix.healthclub.api.ActivityAsyncTask;
import com.jalvelix.healthclub.event.NameValue;
import com.jalvelix.healthclub.util.BusProvider;

/**
 * 发送语音异步任务
 */
class VoiceSendTask extends ActivityAsyncTask<Void> {
    final ReportActivity activity;

    public VoiceSendTask(ReportActivity activity, BaseActivity baseActivity, String loadingMessage) {
        super(baseActivity, loadingMessage);
        this.activity = activity;
        // The progress display appears when the task is built, before execute is called.
        this.activity.showProgress(loadingMessage);
    }

    @Override
    protected void onSuccess(Void v) {
        Toast.makeText(this.activity, "发送成功", Toast.LENGTH_SHORT).show();
        this.activity.rlVideoLength.setVisibility(View.GONE);
        this.activity.tvRecordLength.setText("");
        this.activity.ivShowHint.setClickable(true);
        this.activity.audioFile.delete();
        BusProvider.getBus().post(new NameValue(""));
        this.activity.finish();
    }

    @Override
    protected void onError(int errorCode, String message) {
        super.onError(errorCode, message);
        Toast.makeText(this.activity, "督乐失败", Toast.LENGTH_SHORT).show();
    }
}
