/*
 * Handles the negative button of the leave dialog. It only dismisses the dialog, sending no
 * request and changing no screen state.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class LeaveDismissListener implements DialogInterface.OnClickListener {
    final AskForLeaveActivity activity;

    LeaveDismissListener(AskForLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
