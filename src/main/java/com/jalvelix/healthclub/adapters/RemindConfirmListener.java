package com.jalvelix.healthclub.adapters;

import android.content.DialogInterface;

import com.jalvelix.healthclub.actvities.ReportActivity;
import com.jalvelix.healthclub.util.DateUtils2;

/**
 * Positive button of the reminder dialog: opens the report screen for the race and the row's date.
 */
class RemindConfirmListener implements DialogInterface.OnClickListener {
    final RemindClickListener parent;

    RemindConfirmListener(RemindClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ReportActivity.start2(PractiseSnapshotAdapter.appContext, PractiseSnapshotAdapter.practiseCode, DateUtils2.formatDate(parent.date));
    }
}
