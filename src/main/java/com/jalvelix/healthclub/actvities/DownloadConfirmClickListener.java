/*
 * Confirm-button handler that starts a new ApkDownloadTask for the stored URL and then dismisses
 * the dialog. Each click starts a separate download task.
 */
package com.jalvelix.healthclub.actvities;

import android.content.DialogInterface;

class DownloadConfirmClickListener implements DialogInterface.OnClickListener {
    DownloadConfirmClickListener(BaseActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    final BaseActivity activity;
    final String url;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new ApkDownloadTask(activity, url).execute();
        dialog.dismiss();
    }
}
