/*
 * Handles back on the report screen by checking for unsent content before leaving. With an empty
 * message box, it asks for confirmation only when an audio file exists and the voice bar is
 * visible; otherwise it finishes at once. Any typed text brings up the text-draft dialog instead.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.widget.CustomDialogBuilder;

class ReportBackClick implements View.OnClickListener {
    final ReportActivity activity;

    ReportBackClick(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String text = this.activity.message.getText().toString();
        if (text == null || text.isEmpty()) {
            if (this.activity.audioFile.exists() && this.activity.rlVideoLength.getVisibility() == View.VISIBLE) {
                new CustomDialogBuilder(this.activity).setMessageImage(R.drawable.ic_remind).setMessage("你还有一条语音消息没有发出去哟！是否退出").setPositiveButton("是的", new ReportVoiceConfirmListener(this)).setNegativeButton("不了", new ReportVoiceCancelListener(this)).create().show();
            } else {
                this.activity.finish();
            }
            // The return keeps the text-draft dialog from also opening when the box is empty.
            return;
        }
        new CustomDialogBuilder(this.activity).setMessageImage(R.drawable.ic_remind).setMessage("你还有一条文字消息没有发出去哟！是否退出").setPositiveButton("是的", new ReportBackConfirmListener(this)).setNegativeButton("不了", new ReportBackCancelListener(this)).create().show();
    }
}
