/*
 * Result handler for the version check started from settings. When the server reports a newer
 * version it shows an update dialog with the change log, a confirm button that starts the download
 * and a cancel button. When the version is current it shows a short toast. A forced update makes
 * the dialog non-cancelable and its cancel button inert.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.Toast;

import com.jalvelix.healthclub.api.HttpAsyncTask;
import com.jalvelix.healthclub.model.VersionInfo;
import com.jalvelix.healthclub.widget.CustomDialogBuilder;

class UpgradeCheckCallback
        extends HttpAsyncTask<VersionInfo>
{
    final SettingActivity activity;

    UpgradeCheckCallback(SettingActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    protected void onError(int errorCode, String message)
    {
    }

    @Override
    protected void onSuccess(VersionInfo versionInfo)
    {
        // Version flags arrive as strings; only the exact text "false" means an update exists, and
        // any other value, including null, counts as already current.
        if ("false".equals(versionInfo.latest))
        {
            boolean cancelable = true;

            // Only the exact text "true" forces the update; the same flag drives both
            // setCancelable and the cancel listener.
            if ("true".equals(versionInfo.getForceUpdate()))
            {
                cancelable = false;
            }
            (new CustomDialogBuilder(activity)).setTitle("应用更新").setMessage(versionInfo.getChangeLog()).setGravity(3).setPositiveButton("确定", new UpgradeConfirmListener(this,
                    versionInfo)).setNegativeButton("取消", new UpgradeCancelListener(this, cancelable)).setCancelable(cancelable).create().show();
        }
        else
        {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, "已是最新版本", 0).show();
        }
    }
}
