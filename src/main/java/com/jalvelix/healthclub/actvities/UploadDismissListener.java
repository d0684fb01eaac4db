/*
 * Dialog button listener for the upload screen that only dismisses the dialog whose button was
 * clicked.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class UploadDismissListener
        implements DialogInterface.OnClickListener
{
    final UploadSnapshotActivity activity;

    UploadDismissListener(UploadSnapshotActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
    }
}
