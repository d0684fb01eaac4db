/*
 * Checks the password typed into the withdrawal dialog. The input is hashed with HashUtils and
 * compared with the password stored on the session user. A match submits the entered amount to the
 * chosen card and closes the dialog. A mismatch shows a toast and leaves the dialog open.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.util.HashUtils;
import com.jalvelix.healthclub.util.UserSession;
import com.jalvelix.healthclub.widget.DialogCallback;
import com.jalvelix.healthclub.widget.PasswordDialog;

class WithdrawPasswordListener extends DialogCallback {
    final ConfirmWithdrawalActivity activity;

    WithdrawPasswordListener(ConfirmWithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(PasswordDialog dialog) {
        super.onDialogClick(dialog);
        String pass = HashUtils.hash(dialog.getPasswordInput().getText().toString());
        if (pass.equals(UserSession.getCurrentUser().getPassword())) {
            activity.submitWithdrawal(activity.inputMoney, activity.bankCard.getId());
            dialog.dismiss();
        } else {
            Toast.makeText(activity, "密码错误", Toast.LENGTH_SHORT).show();
        }
    }
}
