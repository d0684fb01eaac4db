/*
 * Unpacks a downloaded exercise archive into the resource directory on a worker thread. It then
 * loads the archive's data.json into a daily exercise record and saves it only if the activity has
 * none for the data key. Back on the main thread it closes the progress dialog; on success it
 * deletes the archive and marks the key downloaded, and on failure it shows the error message.
 * When the key equals today's start, it reloads the activity's section and daily practise, and if
 * no section exists it restarts the activity at the section found for the key. Play stays disabled
 * from onPreExecute until onPostExecute.
 */
package com.jalvelix.healthclub.actvities;

import android.os.AsyncTask;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.UserExerciseDaily;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.GsonUtils;
import com.jalvelix.healthclub.util.Logger;
import com.jalvelix.healthclub.util.PractiseRecord;
import com.jalvelix.healthclub.util.StorageUtils;
import com.jalvelix.healthclub.util.ZipUtils;

import java.io.File;

class DataImportTask extends AsyncTask<File, String, ApiResponse<File>> {
    final PractiseActivity activity;

    /**
     * Key used to look up an existing daily record and to mark the resource downloaded. Compared
     * with today's start, it also decides whether the activity's section is reloaded.
     */
    String dataKey;

    MaterialDialog progressDialog;

    public DataImportTask(PractiseActivity activity, String dataKey) {
        this.activity = activity;
        this.dataKey = dataKey;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(activity).content("解压中...").progress(true, 0).progressIndeterminateStyle(true).cancelable(false).show();
        }
        // Play stays disabled until onPostExecute.
        activity.portraitPresenter.setGoEnabled(false);
    }

    @Override
    protected ApiResponse<File> doInBackground(File... params) {
        // This check sits outside the try, so an empty call throws instead of returning an error
        // response.
        if (params == null || params.length == 0) {
            throw new IllegalStateException("params is empty.");
        }
        File zipFile = params[0];
        try {
            File dir = StorageUtils.getResourceDirectory();
            ZipUtils.unzip(zipFile, dir);
            File dataJsonFile = new File(dir, "data.json");

            if (!dataJsonFile.exists()) {
                throw new RuntimeException("数据缺失");
            }
            // Skipping the save when a record already exists keeps a repeated import from writing
            // the same day twice, though the archive is still unpacked.
            if (activity.findDailyPractise(dataKey) == null) {
                UserExerciseDaily data = GsonUtils.fromJsonFile(dataJsonFile, UserExerciseDaily.class);
                Logger.info("test", "数据保存成功了");
                data.saveToDatabase();
            }
            // Removing data.json means the existence check above only passes for a file that the
            // current archive brought.
            dataJsonFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
            return ApiResponse.error(e.getMessage());
        }
        return ApiResponse.success("数据解析完成", zipFile);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        progressDialog.setContent(values[0]);
    }

    @Override
    protected void onPostExecute(ApiResponse<File> result) {
        if (progressDialog != null) {
            progressDialog.setCancelable(true);
            progressDialog.dismiss();
        }
        // On failure the dialog closes, a toast gives the reason, play is enabled again and the
        // archive remains.
        if (result.isSuccess()) {
            File dataZipFile = result.getData();
            if (dataZipFile != null && dataZipFile.exists()) {
                dataZipFile.delete();
            }
            activity.portraitPresenter.setGoEnabled(true);
            String f = DateUtils2.getTodayStart();
            PractiseRecord.setResourceDownloaded(dataKey, true);
            // Only today's import refreshes section and dailyPractise; for other keys the rebind
            // below uses whatever the activity already holds.
            if (dataKey.equals(f)) {
                activity.section = PractiseActivity.findSection(dataKey, activity.sectionId);
                activity.dailyPractise = PractiseActivity.findLatestDailyPractise();
                // Example: if findSectionId returns 5, step 4 is saved and the activity restarts
                // at section 5; with -1 no step is saved and the restart still receives -1.
                if (activity.section == null) {
                    int sectionId;
                    Toast.makeText(activity, "当前阶段不需要锻炼哦~自动为您跳到下一个锻炼", Toast.LENGTH_SHORT).show();
                    sectionId = PractiseActivity.findSectionId(dataKey);
                    if (sectionId != -1) {
                        PractiseRecord.saveCurrentStep(sectionId - 1);
                    }
                    activity.finish();
                    PractiseActivity.start(activity, sectionId);
                    return;
                }
            }
            if (activity.portraitPresenter != null) {
                activity.portraitPresenter.setSection(activity.section);
                activity.portraitPresenter.bind(false, activity.section,
                        activity.dailyPractise);
            }
        } else {
            activity.portraitPresenter.setGoEnabled(true);
            Toast.makeText(activity, result.getMessage() != null ? result.getMessage() : "数据解析失败",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
