/*
 * Confirm-button listener for the upload dialog. It starts UploadSnapshotService with the snapshot
 * directory names from storage and the adapter's selected picture names, then dismisses the
 * dialog.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalvelix.healthclub.services.UploadSnapshotService;
import com.jalvelix.healthclub.util.StorageUtils;

import java.io.Serializable;

class UploadConfirmListener
        implements DialogInterface.OnClickListener
{
    final UploadSnapshotActivity activity;

    UploadConfirmListener(UploadSnapshotActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        Intent intent = new Intent(activity, UploadSnapshotService.class);
        intent.putExtra("SECTION_IDS", StorageUtils.listSnapshotDirNames());
        // The selected items are cast to Serializable; if the adapter's list type is not
        // serializable this throws ClassCastException before the service starts.
        intent.putExtra("KEY_PICTURE_NAMES", (Serializable) activity.adapter.getSelectedItems());
        activity.startService(intent);
        // Dismissed only after the service start has been requested.
        dialogInterface.dismiss();
    }
}
