/*
 * Runs on the main thread after a successful download. It closes the download dialog, re-enables
 * play and starts a DataImportTask with the resource type as data key and the downloaded file.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.model.ApiResponse;

import java.io.File;

class DownloadCompleteRunnable implements Runnable {
    final DownloadTask task;
    final ApiResponse<File> result;

    DownloadCompleteRunnable(DownloadTask task, ApiResponse<File> result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        if (task.activity.loadingDialog != null) {
            task.activity.loadingDialog.dismiss();
        }
        task.activity.portraitPresenter.setGoEnabled(true);
        // 执行导入任务
        new DataImportTask(task.activity, task.resourceType).execute(result.getData());
    }
}
