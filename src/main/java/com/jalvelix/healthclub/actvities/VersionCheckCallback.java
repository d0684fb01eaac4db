/*
 * Handles the version-check reply. When latest is the string "false", it shows an update dialog
 * with the change log, whose confirm and cancel listeners reach the activity through this
 * callback. Any other value clears the download directory of earlier packages, and errors are
 * ignored.
 */
package com.jalvelix.healthclub.actvities;

import android.view.Gravity;

import com.jalvelix.healthclub.api.HttpAsyncTask;
import com.jalvelix.healthclub.model.VersionInfo;
import com.jalvelix.healthclub.util.StorageUtils;
import com.jalvelix.healthclub.widget.CustomDialogBuilder;

import java.io.File;

class VersionCheckCallback extends HttpAsyncTask<VersionInfo> {
    VersionCheckCallback(BaseActivity activity) {
        this.activity = activity;
    }

    final BaseActivity activity;

    @Override
    protected void onSuccess(VersionInfo result) {
        // Compared as a string, so null or any value other than exactly "false" takes the cleanup
        // branch.
        if ("false".equals(result.latest)) {
            // Only a forceUpdate of exactly "true" makes the dialog non-cancelable. The same flag
            // tells the cancel button whether to finish the activity.
            boolean cancelable = !"true".equals(result.getForceUpdate());
            new CustomDialogBuilder(activity)
                    .setTitle("应用更新")
                    .setMessage(result.getChangeLog())
                    .setGravity(Gravity.LEFT)
                    .setPositiveButton("确定", new VersionDialogConfirmListener(this, result))
                    .setNegativeButton("取消", new VersionDialogCancelListener(this, cancelable))
                    .setCancelable(cancelable)
                    .create().show();
        } else {
            File[] files = StorageUtils.listDownloadFiles();
            if (null != files && files.length > 0) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }

    @Override
    protected void onError(int code, String message) {

    }

}
