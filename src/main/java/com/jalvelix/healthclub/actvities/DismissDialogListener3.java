/*
 * Cancel listener for the download dialog that only dismisses it and does not cancel the
 * DownloadTask it holds.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class DismissDialogListener3 implements DialogInterface.OnClickListener {
    final DownloadTask parent;

    DismissDialogListener3(DownloadTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
