/*
 * Dialog button handler that closes the dialog and reopens the birthday date picker so another
 * date can be picked.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class BirthdayOutOfRangeListener implements DialogInterface.OnClickListener {
    final GeneratePlanStep1Activity activity;

    BirthdayOutOfRangeListener(GeneratePlanStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed before the picker is shown.
        dialog.dismiss();
        activity.showDatePicker();
    }
}
