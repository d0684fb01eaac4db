/*
 * Negative button of the text-draft exit dialog built by ReportBackClick. It only closes the
 * dialog and leaves the report screen open with its typed text.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class ReportBackCancelListener implements DialogInterface.OnClickListener {
    final ReportBackClick parent;

    ReportBackCancelListener(ReportBackClick reportBackClick) {
        this.parent = reportBackClick;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
