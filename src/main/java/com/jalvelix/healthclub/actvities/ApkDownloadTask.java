/*
 * Downloads an update package from a URL on a background thread into the download directory and
 * shows its progress in both a dialog and a status-bar notification. onPreExecute builds the
 * dialog and the notification. doInBackground streams the response body to disk and publishes
 * percentages, which onProgressUpdate pushes to both views. onPostExecute reports the outcome and,
 * on success, schedules a runnable that hands the file on one second later. The notification, its
 * manager and the last shown percentage (counter) are kept on the activity and shared with it. The
 * file name starts as the URL's last path segment, and a Content-Disposition header can replace
 * it.
 */
package com.jalvelix.healthclub.actvities;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.RemoteViews;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.api.interceptor.CookieInterceptor;
import com.jalvelix.healthclub.api.interceptor.HeaderInterceptor;
import com.jalvelix.healthclub.api.interceptor.LoggingInterceptor;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.util.ContentDispositionUtils;
import com.jalvelix.healthclub.util.Logger;
import com.jalvelix.healthclub.util.StorageUtils;
import com.jalvelix.healthclub.util.StringUtils;
import com.jalvelix.healthclub.widget.DownloadDialog;
import com.jalvelix.healthclub.widget.DownloadDialogBuilder;
import com.facebook.stetho.okhttp.StethoInterceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

class ApkDownloadTask extends AsyncTask<Void, Long, ApiResponse<File>> {

    final BaseActivity activity;
    String fileName = "fitapp.apk";
    String url;
    DownloadDialog progressDialog;

    public ApkDownloadTask(BaseActivity activity, String url1) {
        this.activity = activity;
        url = url1;
        // Takes the text after the last slash, so "a/b/app.apk" gives "app.apk". A URL with no
        // slash gives lastIndexOf -1, so the whole string is used.
        fileName = url.substring(url.lastIndexOf("/") + 1);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The task itself is handed to the cancel listener, so the listener has a reference to
        // this download.
        progressDialog = new DownloadDialogBuilder(activity)
                .setTitle("正在下载...")
                .setCancelListener(new DismissDialogListener(this))
                .show();
        // This must run before any progress is published, because onProgressUpdate reads
        // activity.notification and activity.notificationManager.
        initNotification();
    }

    @Override
    protected ApiResponse<File> doInBackground(Void... params) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        File file = null;
        try {
            // A new client is built for each download. It has 30-second connect, read and write
            // timeouts, application interceptors for headers, cookies and logging, and Stetho as a
            // network interceptor.
            OkHttpClient client = new OkHttpClient();
            client.setConnectTimeout(30, TimeUnit.SECONDS);
            client.setReadTimeout(30, TimeUnit.SECONDS);
            client.setWriteTimeout(30, TimeUnit.SECONDS);
            client.interceptors().add(new HeaderInterceptor());
            client.interceptors().add(new CookieInterceptor());
            client.interceptors().add(new LoggingInterceptor());
            client.networkInterceptors().add(new StethoInterceptor());

            Request request = new Request.Builder()
                    .url(url)
                    .tag(this)
                    .build();

            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                String contentDisposition = response.headers().get("Content-Disposition");
                // A non-empty Content-Disposition header overrides the name taken from the URL in
                // the constructor.
                if (StringUtils.isNotEmpty(contentDisposition)) {
                    fileName = ContentDispositionUtils.parseFileName(contentDisposition);
                }
                long total = 0;
                long fileLength = body.contentLength() == 0 ? 1 : body.contentLength();
                byte[] data = new byte[1024];
                int count;
                // Publishes 0% before any byte is read.
                publishProgress(100 * total / fileLength);

                file = createDownloadFile(fileName);
                Logger.debug("DownloadTask", "File start downloading into " + file.getAbsolutePath() + " fileLength :" + fileLength);

                outputStream = new FileOutputStream(file);
                inputStream = body.byteStream();
                // Each read of up to 1024 bytes is counted and published before it is written. For
                // a 2048-byte body, the first read publishes 100*1024/2048 = 50. Cancellation is
                // checked after each write, and the finally block still closes both streams.
                while ((count = inputStream.read(data)) != -1) {
                    total += count;
                    publishProgress(fileLength > 0 ? 100 * total / fileLength : 0);
                    outputStream.write(data, 0, count);
                    if (isCancelled()) {
                        return ApiResponse.error("cancelled.");
                    }
                }
                // With an unknown length no real percentage could be computed, so 100 is sent at
                // the end to clear the notification.
                if (fileLength < 0) {
                    publishProgress(100L);
                }
            } else {
                // A non-2xx response has its body closed and returns the HTTP status message as
                // the error.
                response.body().close();
                return ApiResponse.error(response.message());
            }
        } catch (IOException e) {
            e.printStackTrace();
            progressDialog.dismiss();
            return ApiResponse.error(e.getMessage());
        } finally {
            try {
                if (null != inputStream) {
                    inputStream.close();
                }
                if (null != outputStream) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return ApiResponse.success(null, file);
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        if (null != progressDialog) {
            progressDialog.setProgress(values[0].intValue());
        }

        // At exactly 100% notification 19 is removed. Below that, the notification is redrawn only
        // when the percentage rises above activity.counter. When several reads all yield 37%, only
        // the first one calls notify.
        if (values[0].intValue() == 100) {
            activity.notificationManager.cancel(19);
        } else {
            if (values[0].intValue() > activity.counter) {
                activity.notification.contentView.setTextViewText(R.id.tv_progress, "正在下载健行安装包" + values[0].intValue() + "%");
                activity.notification.contentView.setProgressBar(R.id.download_progress, 100, values[0].intValue(), false);
                activity.notificationManager.notify(19, activity.notification);
            }

            activity.counter = values[0].intValue();
        }
    }

    @Override
    protected void onPostExecute(ApiResponse<File> result) {
        super.onPostExecute(result);
        if (result.isSuccess()) {
            if (null != progressDialog) {
                progressDialog.setTitle("下载成功!");
            }

            // onPostExecute runs on the main thread, so this Handler posts the delivery runnable
            // to the main looper after 1000 ms.
            new Handler().postDelayed(new DeliverFileRunnable(this), 1000L);

        } else {
            if (progressDialog != null) {
                progressDialog.setTitle("下载失败:\n" + result.getMessage());
            }
        }
    }


    /**
     * Creates the target directory if needed. It resolves both paths canonically and rejects any
     * name that lands outside the directory, so "../x.apk" throws an IOException. A directory with
     * the same name is deleted, which succeeds only if it is empty. createNewFile leaves an
     * existing file in place, and the FileOutputStream later truncates it.
     */
    File createDownloadFile(String fileName) throws IOException {

        File directory = StorageUtils.getDownloadDirectory();
        if (!directory.exists()) {
            directory.mkdirs();
        }

        File file = new File(directory, fileName);
        String basePath = directory.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!filePath.startsWith(basePath + File.separator)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        if (file.isDirectory()) {
            file.delete();
        }
        file.createNewFile();

        return file;
    }

    /**
     * Builds a notification with the custom progress layout set to 0%. Tapping it opens
     * MainActivity through an immutable PendingIntent. Everything is stored on the activity so
     * that onProgressUpdate can update it.
     */
    private void initNotification() {
        activity.notification = new Notification(R.drawable.ic_launch, "健行", System.currentTimeMillis());
        activity.notification.icon = R.drawable.ic_launch;
        activity.notification.contentView = new RemoteViews(activity.getApplication().getPackageName(), R.layout.notification_download_progress);
        activity.notification.contentView.setProgressBar(R.id.download_progress, 100, 0, false);
        activity.notification.contentView.setTextViewText(R.id.tv_progress, "健行正在缓存视频文件" + 0 + "%");
        activity.notification.contentIntent = PendingIntent.getActivity(activity, 0, new Intent(activity, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        activity.notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
