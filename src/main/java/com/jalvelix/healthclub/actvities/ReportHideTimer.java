/*
 * A one-shot CountDownTimer whose onFinish switches the report screen between text and voice
 * input; ticks do nothing. With visible=true it shows the record button, length and hint labels
 * and the keyboard icon, and hides the reminder and hint arrow. With false it does the reverse. In
 * both cases the list is hidden and the typed text moves into draftMessage.
 */
package com.jalvelix.healthclub.actvities;

import android.os.CountDownTimer;
import android.view.View;

import com.jalvelix.healthclub.R;

class ReportHideTimer extends CountDownTimer {
    final ReportActivity activity;
    final boolean visible;

    ReportHideTimer(ReportActivity activity, long millisInFuture, long countDownInterval, boolean visible) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        this.activity.list.setVisibility(View.GONE);
        this.activity.tvRemind.setVisibility(this.visible ? View.GONE : View.VISIBLE);
        this.activity.ivShowHint.setVisibility(this.visible ? View.GONE : View.VISIBLE);
        this.activity.ivRecord.setVisibility(this.visible ? View.VISIBLE : View.GONE);
        this.activity.tvRecordLength.setText("");
        // This read must come before setText("") below, or the typed text is lost.
        this.activity.draftMessage = this.activity.message.getText().toString();
        this.activity.message.setText("");
        this.activity.tvRecordLength.setVisibility(this.visible ? View.VISIBLE : View.GONE);
        this.activity.tvRecordRemind.setVisibility(this.visible ? View.VISIBLE : View.GONE);
        this.activity.ivChange.setImageResource(this.visible ? R.drawable.ic_keyboard : R.drawable.ic_voice);
    }
}
