/*
 * One-shot CountDownTimer whose onFinish toggles the quick-message list; ticks do nothing. With
 * visible=true the list shows, the reminder hides and the hint icon becomes an up arrow. With
 * false the list hides, the reminder shows and the icon becomes a down arrow. Either way the
 * record button, voice bar and both recording labels are hidden.
 */
package com.jalvelix.healthclub.actvities;

import android.os.CountDownTimer;
import android.view.View;

import com.jalvelix.healthclub.R;

class ReportShowTimer extends CountDownTimer {
    final ReportActivity activity;
    final boolean visible;

    ReportShowTimer(ReportActivity activity, long millisInFuture, long countDownInterval, boolean visible) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        this.activity.list.setVisibility(this.visible ? View.VISIBLE : View.GONE);
        this.activity.tvRemind.setVisibility(this.visible ? View.GONE : View.VISIBLE);
        this.activity.ivRecord.setVisibility(View.GONE);
        this.activity.rlVideoLength.setVisibility(View.GONE);
        this.activity.tvRecordLength.setVisibility(View.GONE);
        this.activity.tvRecordRemind.setVisibility(View.GONE);
        this.activity.ivShowHint.setImageResource(this.visible ? R.drawable.ic_gray_arrows_top : R.drawable.ic_gray_arrows_down);
    }
}
