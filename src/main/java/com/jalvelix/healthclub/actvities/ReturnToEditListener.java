/*
 * Dialog button handler that closes the dialog and reopens the birthday date picker to edit the
 * date.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class ReturnToEditListener implements DialogInterface.OnClickListener {
    final GeneratePlanStep1Activity activity;

    ReturnToEditListener(GeneratePlanStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed before the picker appears.
        dialog.dismiss();
        activity.showDatePicker();
    }
}
