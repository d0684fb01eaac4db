/*
 * Dialog button handler that writes a previously chosen birthday into the activity's birthday
 * field once the user confirms it.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class ConfirmBirthdayListener implements DialogInterface.OnClickListener {
    final GeneratePlanStep1Activity activity;
    /**
     * Text captured when the dialog was built. It reaches the field only if this button is
     * pressed.
     */
    final String birthdayText;

    ConfirmBirthdayListener(GeneratePlanStep1Activity activity, String birthdayText) {
        this.activity = activity;
        this.birthdayText = birthdayText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.birthday.setText(birthdayText);
    }
}
