/*
 * Drives the voice-recording display on the report screen, one CountDownTimer tick at a time.
 * While isRecordingStopped is set, each tick resets the counter and length bar and calls
 * startRecording. Otherwise each tick counts one more second, enables send and widens the length
 * bar by 6 pixels.
 */
package com.jalvelix.healthclub.actvities;

import android.os.CountDownTimer;

class RecordTimer extends CountDownTimer {
    final ReportActivity activity;

    RecordTimer(ReportActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (this.activity.isRecordingStopped) {
            this.activity.recordTicks = 1;
            // On the first stopped tick layoutWidth is still 0, so the tick only stores the bar's
            // current width. Later stopped ticks restore the bar to that width and show a 1''
            // label.
            if (this.activity.layoutWidth != 0) {
                this.activity.layoutParams.height = this.activity.rlVideoLength.getHeight();
                this.activity.layoutParams.width = this.activity.layoutWidth;
                this.activity.rlVideoLength.setLayoutParams(this.activity.layoutParams);
                this.activity.tvRecordLength.setText("1''");
            } else if (this.activity.layoutWidth == 0) {
                this.activity.layoutWidth = this.activity.rlVideoLength.getWidth();
            }
            this.activity.startRecording();
            return;
        }
        this.activity.recordLength++;
        this.activity.btnSure.setEnabled(true);
        this.activity.tvRecordRemind.setText("松开完成");
        this.activity.layoutParams.height = this.activity.rlVideoLength.getHeight();
        this.activity.layoutParams.width = this.activity.rlVideoLength.getWidth() + 6;
        // The label shows elapsed whole seconds out of 60: with 57,400 ms left, the division gives
        // 57 and the label reads 3''.
        this.activity.tvRecordLength.setText((60 - (millisUntilFinished / 1000)) + "''");
        this.activity.rlVideoLength.setLayoutParams(this.activity.layoutParams);
    }

    @Override
    public void onFinish() {
        this.activity.tvRecordRemind.setText("按住说话");
    }
}
