/*
 * Dialog button listener for the settings screen that only dismisses the dialog whose button was
 * clicked.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class SettingDialogDismissListener
        implements DialogInterface.OnClickListener
{
    final SettingActivity activity;

    SettingDialogDismissListener(SettingActivity settingActivity)
    {
        activity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
    }
}
