/*
 * Negative button of the voice-draft exit dialog built by ReportBackClick. It only dismisses the
 * dialog, so the screen stays open and nothing is deleted.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class ReportVoiceCancelListener implements DialogInterface.OnClickListener {
    final ReportBackClick parent;

    ReportVoiceCancelListener(ReportBackClick reportBackClick) {
        this.parent = reportBackClick;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
