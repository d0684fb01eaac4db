/*
 * Positive button of the text-draft exit dialog. It finishes the report screen through the parent
 * click handler's activity, then dismisses the dialog, leaving the typed text unsent.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class ReportBackConfirmListener implements DialogInterface.OnClickListener {
    final ReportBackClick parent;

    ReportBackConfirmListener(ReportBackClick reportBackClick) {
        this.parent = reportBackClick;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.parent.activity.finish();
        dialogInterface.dismiss();
    }
}
