/*
 * Negative button of a withdrawal dialog. It only dismisses the dialog, so nothing is submitted.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class WithdrawCancelListener implements DialogInterface.OnClickListener {
    final ConfirmWithdrawalActivity activity;

    WithdrawCancelListener(ConfirmWithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
