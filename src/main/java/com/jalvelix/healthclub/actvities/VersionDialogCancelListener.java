/*
 * Cancel button of the update dialog. When the flag it receives is false, which means the update
 * is forced, it finishes the activity before dismissing. Otherwise it only dismisses.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class VersionDialogCancelListener implements DialogInterface.OnClickListener {
    final VersionCheckCallback owner;
    final boolean keepOpen;

    VersionDialogCancelListener(VersionCheckCallback versionCheckCallback, boolean keepOpen) {
        this.owner = versionCheckCallback;
        this.keepOpen = keepOpen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!keepOpen) {
            owner.activity.finish();
        }
        dialog.dismiss();
    }
}
