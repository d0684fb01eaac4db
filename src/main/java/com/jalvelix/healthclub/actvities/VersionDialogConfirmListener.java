/*
 * Confirm button of the update dialog. It dismisses the dialog and saves the download URL on the
 * activity. It then either starts the download or first asks for storage permission.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

import com.jalvelix.healthclub.model.VersionInfo;

class VersionDialogConfirmListener implements DialogInterface.OnClickListener {
    VersionDialogConfirmListener(VersionCheckCallback versionCheckCallback, VersionInfo versionInfo) {
        this.owner = versionCheckCallback;
        this.versionInfo = versionInfo;
    }

    final VersionCheckCallback owner;
    final VersionInfo versionInfo;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The URL is kept on the activity rather than only in this listener, so it is still there
        // after the permission dialog.
        owner.activity.pendingUpdatePath = versionInfo.getDownloadUrl();
        // On Android 6 and later without write-storage permission, the permission is requested
        // with code 130 and no download starts here. In every other case the download starts at
        // once.
        if (BaseActivity.isAtLeastMarshmallow()) {
            if (!owner.activity.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                owner.activity.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", 130);
            } else {
                owner.activity.downloadUpdate(owner.activity.pendingUpdatePath);
            }
        } else {
            owner.activity.downloadUpdate(owner.activity.pendingUpdatePath);
        }
    }
}
