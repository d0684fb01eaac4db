/*
 * Positive button of the voice-draft exit dialog. It finishes the report screen through the parent
 * click handler, then dismisses the dialog; the audio file is not deleted here.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class ReportVoiceConfirmListener implements DialogInterface.OnClickListener {
    final ReportBackClick parent;

    ReportVoiceConfirmListener(ReportBackClick reportBackClick) {
        this.parent = reportBackClick;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.parent.activity.finish();
        dialogInterface.dismiss();
    }
}
