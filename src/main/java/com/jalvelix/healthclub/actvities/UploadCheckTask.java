/*
 * Background task that counts the snapshot files waiting in local storage and updates the upload
 * screen. The hint text is set on the UI thread before counting starts, and the count runs on a
 * worker thread. The result enables the upload button and shows an HTML hint with the number, or
 * shows an empty hint and disables the button.
 */
package com.jalvelix.healthclub.actvities;

import android.os.AsyncTask;
import android.text.Html;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.util.NumberUtils;
import com.jalvelix.healthclub.util.StorageUtils;

class UploadCheckTask extends AsyncTask
{

    UploadCheckTask(UploadSnapshotActivity uploadSnapshotActivity)
    {
        super();
        activity = uploadSnapshotActivity;
    }

    /**
     * The raw AsyncTask callback takes Object parameters; it hands off to the typed overload
     * below.
     */
    @Override
    protected Object doInBackground(Object params[])
    {
        return doInBackground((Void[])params);
    }

    protected Integer doInBackground(Void params[])
    {
        // Runs off the UI thread, so it touches no views.
        return StorageUtils.countSnapshotFiles();
    }

    @Override
    protected void onPostExecute(Object result)
    {
        // Runs on the UI thread with the count from doInBackground.
        showUploadCount((Integer) result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        activity.uploadInfo.setText(R.string.hint_upload_check);
    }

    protected void showUploadCount(Integer integer)
    {
        int count = NumberUtils.toInt(integer, 0);
        // A count of zero or below disables the upload button.
        if (count > 0)
        {
            activity.btnUpload.setEnabled(true);
            // The count sits inside an HTML font tag that Html.fromHtml renders, so the number
            // shows in that colour.
            String s = String.format("\u7763\u4E50\u4E3A\u60A8\u6293\u62CD\u7684<font color=\"#ff791d\">%d</font>\u5F20\u7167\u7247\u8FD8\u6CA1\u4E0A\u4F20\u54E6\uFF0C\u7ACB\u5373\u4E0A\u4F20\u5427\uFF01", new Object[] {
                Integer.valueOf(count)
            });
            activity.uploadInfo.setText(Html.fromHtml(s));
        }
        else
        {
            activity.uploadInfo.setText(R.string.hint_upload_empty);
            activity.btnUpload.setEnabled(false);
        }
    }

    final UploadSnapshotActivity activity;
}
