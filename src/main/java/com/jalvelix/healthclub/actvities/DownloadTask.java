/*
 * Downloads the current plan's exercise data as an archive, streaming it into the download
 * directory on a worker thread while reporting percent progress to an optional dialog and a
 * status-bar notification. A failed download leaves the dialog open with the error as its title. A
 * successful one retitles the dialog and, one second later, hands the file to
 * DownloadCompleteRunnable, which starts the import. The dialog, notification, notification
 * manager and last reported percent all live in fields of the activity, so initNotification must
 * run before any progress update reads them.
 */
package com.jalvelix.healthclub.actvities;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.RemoteViews;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.util.ContentDispositionUtils;
import com.jalvelix.healthclub.util.Logger;
import com.jalvelix.healthclub.util.PractiseRecord;
import com.jalvelix.healthclub.util.StorageUtils;
import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.widget.DownloadDialogBuilder;
import com.squareup.okhttp.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import retrofit.Call;
import retrofit.Response;

class DownloadTask extends AsyncTask<Void, Long, ApiResponse<File>> {

    final PractiseActivity activity;

    /**
     * Sent as the download request's type and later passed to the import as its data key.
     */
    String resourceType;

    /**
     * When false, no dialog is shown and this task neither disables nor re-enables play, but the
     * notification is still used.
     */
    boolean showDialog;

    public DownloadTask(PractiseActivity activity, String resourceType, boolean showDialog) {
        this.activity = activity;
        this.resourceType = resourceType;
        this.showDialog = showDialog;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (showDialog) {
            // 显示进度条
            activity.loadingDialog = new DownloadDialogBuilder(activity).setTitle("正在下载...").setCancelListener(new DismissDialogListener3(this)).show();
            // Play stays disabled until DownloadCompleteRunnable turns it back on after a
            // successful download, or onPostExecute turns it back on after a failed one.
            activity.portraitPresenter.setGoEnabled(false);
        }
        // 初始化notification系统变量
        initNotification();
    }

    @Override
    protected ApiResponse<File> doInBackground(Void... params) {

        ExercisePlan plan = PractiseRecord.getPractisePlan();
        // Without a plan no request is made and the task fails at once.
        if (plan == null) {
            return ApiResponse.error("UserExercisePlan is null");
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        File file = null;
        try {
            // 1 . 创建连接
            Call<ResponseBody> call = RetrofitClient.getCourseApi().downloadExerciseData(plan.getId(), resourceType, StorageUtils.joinResourceFileNames());
            Response<ResponseBody> response = call.execute();
            if (response.isSuccess()) {
                ResponseBody responseBody = response.body();
                String contentDisposition = response.headers().get("Content-Disposition");
                // The archive is named after the plan id unless a non-empty Content-Disposition
                // header supplies a name.
                String fileName = plan.getId() + ".zip";
                if (StringUtils.isNotEmpty(contentDisposition)) {
                    fileName = ContentDispositionUtils.parseFileName(contentDisposition);
                }
                long totalRead = 0;
                // A zero length becomes 1 so the divisions below cannot divide by zero. An unknown
                // length of -1 is kept and reported as 0% by the check in the loop.
                long fileLength = responseBody.contentLength() == 0 ? 1 : responseBody.contentLength();
                byte[] buffer = new byte[1024];
                publishProgress(totalRead * 100 / fileLength);
                file = createDownloadFile(fileName);
                Logger.debug("downtask", "File start downloading into " + file.getAbsolutePath() + " fileLength :" + fileLength);
                outputStream = new FileOutputStream(file);
                inputStream = responseBody.byteStream();
                int len = -1;
                while ((len = inputStream.read(buffer)) != -1) {
                    totalRead += len;
                    // Example: with fileLength 2048 and two full 1024-byte reads, the progress
                    // values published are 0, 50 and 100.
                    publishProgress(fileLength > 0 ? totalRead * 100 / fileLength : 0);
                    outputStream.write(buffer, 0, len);
                    // Cancellation is checked after each chunk is written. The partly written file
                    // stays on disk, and the finally block closes both streams.
                    if (isCancelled()) {
                        return ApiResponse.error("cancelled.");
                    }
                }
                // An unknown length (-1) reports 0% while reading and 100% at the end.
                if (fileLength < 0) {
                    publishProgress(100L);
                }
            } else {
                return ApiResponse.error(response.message());
            }
            return ApiResponse.success(null, file);
        } catch (IOException e) {
            e.printStackTrace();
            return ApiResponse.error(e.getMessage());
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        if (activity.loadingDialog != null) {
            activity.loadingDialog.setProgress(values[0].intValue());
        }
        // Progress 100 removes notification 18. Below that, the notification is redrawn only when
        // the percent rises above notificationId, which then stores it as the last value seen. For
        // example, after 9 the updates 10, 10, 11 redraw at 10 and 11 only.
        if (values[0].intValue() == 100) {
            activity.notificationManager2.cancel(18); // 下载完成后清除下载通知
        } else {
            if (values[0].intValue() > activity.notificationId) {
                Logger.info("test", "督乐正在缓存视频文件" + values[0].intValue() + "%");
                activity.notification2.contentView.setTextViewText(R.id.tv_progress, "督乐正在缓存视频文件" + values[0].intValue() + "%");
                activity.notification2.contentView.setProgressBar(R.id.download_progress, 100, values[0].intValue(), false);
                activity.notificationManager2.notify(18, activity.notification2); // 显示通知
            }
            activity.notificationId = values[0].intValue();
        }
    }

    @Override
    protected void onPostExecute(ApiResponse<File> result) {
        super.onPostExecute(result);
        // On failure the dialog stays open with the message, and play is re-enabled here.
        if (result.isSuccess()) {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.setTitle("下载成功!");
                Logger.info("test", "下载成功");

            }
            // 延迟进度条消失
            new Handler().postDelayed(new DownloadCompleteRunnable(this, result), 1000);
        } else {
            // Play is re-enabled only in the case where onPreExecute disabled it.
            if (showDialog) {
                activity.portraitPresenter.setGoEnabled(true);
            }
            if (activity.loadingDialog != null) {
                activity.loadingDialog.setTitle("下载失败:\n" + result.getMessage());
                Logger.info("test", "下载失败");
            }
        }
    }

    private File createDownloadFile(String fileName) throws IOException {
        File file = StorageUtils.getDownloadDirectory();
        if (!file.exists()) {
            file.mkdirs();
        }
        String directoryPath = file.getCanonicalPath();
        file = new File(file, fileName);
        // Comparing canonical paths stops a name from resolving outside the download directory;
        // for example "../x.zip" points at the parent and is rejected.
        if (!file.getCanonicalPath().startsWith(directoryPath + File.separator)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        // A directory with the same name is removed first, which File.delete only manages when it
        // is empty. createNewFile leaves an existing file in place, and FileOutputStream later
        // truncates it.
        if (file.isDirectory()) {
            file.delete();
        }
        file.createNewFile();
        return file;
    }


    /**
     * Builds a custom-layout notification starting at 0% whose tap opens MainActivity, and fetches
     * the notification manager that onProgressUpdate uses.
     */
    private void initNotification() {
        activity.notification2 = new Notification(R.drawable.ic_launch, "督乐", System.currentTimeMillis());
        activity.notification2.icon = R.drawable.ic_launch;
        activity.notification2.contentView = new RemoteViews(activity.getApplication().getPackageName(), R.layout.notification_download_progress);
        activity.notification2.contentView.setProgressBar(R.id.download_progress, 100, 0, false);
        activity.notification2.contentView.setTextViewText(R.id.tv_progress, "督乐正在缓存视频文件" + 0 + "%");
        activity.notification2.contentIntent = PendingIntent.getActivity(activity, 0, new Intent(activity, MainActivity.class), 0);// 绑定点击事件
        activity.notificationManager2 = (NotificationManager) activity.getSystemService(activity.NOTIFICATION_SERVICE);
    }
}
