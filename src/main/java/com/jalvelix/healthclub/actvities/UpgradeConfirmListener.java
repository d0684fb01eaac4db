/*
 * Confirm-button listener for the upgrade dialog: it closes the dialog and asks the settings
 * screen to download the reported version.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

import com.jalvelix.healthclub.model.VersionInfo;

class UpgradeConfirmListener
        implements DialogInterface.OnClickListener
{
    final UpgradeCheckCallback outer;
    final VersionInfo          info;

    UpgradeConfirmListener(UpgradeCheckCallback callback, VersionInfo versionInfo)
    {
        outer = callback;
        info = versionInfo;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
        // The settings activity is reached through the check callback that created this listener.
        outer.activity.downloadUpdate(info.getDownloadUrl());
    }
}
