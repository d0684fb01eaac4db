/*
 * Deletes cached files off the main thread and then shows a toast. Every downloaded file is
 * removed. Resource files all go when the current user has no daily practise today. Otherwise the
 * code walks the section, action and action-resource tables in turn, each query keyed by values
 * collected from the previous one, and deletes only resource files whose name is not among the
 * collected strings. If no section or no action is found, no resource file is deleted.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.jalvelix.healthclub.BaseApplication;
import com.jalvelix.healthclub.dao.ActionResource;
import com.jalvelix.healthclub.dao.ActionResourceDao;
import com.jalvelix.healthclub.dao.DailyPractise;
import com.jalvelix.healthclub.dao.DailyPractiseDao;
import com.jalvelix.healthclub.dao.PractiseActionDao;
import com.jalvelix.healthclub.dao.PractiseSectionDao;
import com.jalvelix.healthclub.dao.RecordEntity;
import com.jalvelix.healthclub.dao.SessionEntity;
import com.jalvelix.healthclub.util.CollectionUtils;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.StorageUtils;
import com.jalvelix.healthclub.util.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import de.greenrobot.dao.query.QueryBuilder;

public class ClearCacheTask extends AsyncTask<Void, Void, Void> {

    /**
     * Holds the activity passed to the constructor so the toast shown after cleanup has a context.
     */
    Context context;


    public ClearCacheTask(BaseActivity context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Runs on AsyncTask's worker thread, so the file and database work stays off the UI
        // thread.
        clearCacheFiles(params);
        return null;
    }

    protected Void clearCacheFiles(Void... params){
        //清除下载文件
        {
            // Every file in the download listing is deleted, with no check against today's
            // practise data.
            File[] files = StorageUtils.listDownloadFiles();
            if (files.length > 0) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
        //清除今日练习未使用的资源文件
        {
            File[] files = StorageUtils.listResourceFiles();
            // With no resource files there is nothing to compare, so the method returns before any
            // database query.
            if (files == null || files.length == 0) {
                return null;
            }
            DailyPractiseDao dailyPractiseDao = BaseApplication.daoSession.getDailyPractiseDao();
            QueryBuilder<DailyPractise> dailyPractiseQuery = dailyPractiseDao.queryBuilder();
            // Selects the current user's daily practise rows whose exercise date lies from today's
            // start to tomorrow's start; SQL BETWEEN includes both ends, so a row stamped exactly
            // at tomorrow's start also matches.
            dailyPractiseQuery.where(DailyPractiseDao.Properties.exerciseDateProperty.between(
                    DateUtils2.getTodayStart(), DateUtils2.getTomorrowStart()),
                    DailyPractiseDao.Properties.userIdProperty.eq(UserSession.getCurrentUserId())
            );

            List<DailyPractise> dailyPractiseList = dailyPractiseQuery.list();
            //今天没有课程
            if (CollectionUtils.isEmpty(dailyPractiseList)) {
                // No practise today means no resource is needed, so every resource file is
                // deleted.
                if (files.length > 0) {
                    for (File f : files) {
                        f.delete();
                    }
                }
            } else {
                // The set removes duplicate ids before they feed the IN clause of the section
                // query.
                Set<String> dailyIds = new HashSet<>();
                for (DailyPractise item : dailyPractiseList) {
                    dailyIds.add(item.getId());
                }

                PractiseSectionDao sectionDao = BaseApplication.daoSession.getPractiseSectionDao();
                QueryBuilder<SessionEntity> sectionQuery = sectionDao.queryBuilder();
                sectionQuery.where(PractiseSectionDao.Properties.UserExerciseDailyId.in(dailyIds));

                List<SessionEntity> sectionList = sectionQuery.list();
                // If no section matches, this branch does nothing and all resource files are kept.
                if (CollectionUtils.isEmpty(sectionList)) {
                } else {
                    Set<String> sectionId = new HashSet<>();
                    for (SessionEntity section : sectionList) {
                        // The section's name is what gets collected, and it is matched against
                        // UserExerciseSectionId in the action query.
                        sectionId.add(section.getName());
                    }

                    Set<String> resourceUrlSet = new HashSet<>();
                    PractiseActionDao actionDao = BaseApplication.daoSession.getPractiseActionDao();
                    QueryBuilder<RecordEntity> actionQuery = actionDao.queryBuilder();
                    actionQuery.where(PractiseActionDao.Properties.UserExerciseSectionId.in(sectionId));

                    List<RecordEntity> practiseActionList = actionQuery.list();
                    // With no matching actions, no resource file is deleted either.
                    if (CollectionUtils.isEmpty(practiseActionList)) {
                    } else {
                        Set<String> actionIds = new HashSet<>();
                        for (RecordEntity practiseAction : practiseActionList) {
                            // Each action adds its code to the keys for the resource query and its
                            // phone value directly to the names to keep.
                            actionIds.add(practiseAction.getCode());
                            resourceUrlSet.add(practiseAction.getPhone());
                        }

                        ActionResourceDao actionResourceDao = BaseApplication.daoSession.getActionResourceDao();
                        QueryBuilder<ActionResource> resourceQuery = actionResourceDao.queryBuilder();
                        resourceQuery.where(ActionResourceDao.Properties.actionId.in(actionIds));


                        List<ActionResource> actionsResourcesList = resourceQuery.list();
                        // An empty result becomes an empty list, so the loop below still runs and
                        // the action values alone decide which files stay.
                        if (CollectionUtils.isEmpty(actionsResourcesList)) {
                            actionsResourcesList = new ArrayList<>();
                        }
                        for (ActionResource res : actionsResourcesList) {
                            resourceUrlSet.add(res.getUrl());
                        }


                        for (File f : files) {
                            // Files are matched by bare file name: a resource file named a.mp4
                            // survives only if some collected phone value or resource url equals
                            // exactly "a.mp4".
                            if (!resourceUrlSet.contains(f.getName())) {
                                //删除文件
                                f.delete();
                            }
                        }
                    }
                }
            }

        }

        // Both the early return and this one yield null, so the toast follows regardless of which
        // path ran or how many files were removed.
        return null;
    }



    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs on the UI thread once doInBackground has returned.
        showClearedToast(aVoid);
    }

    protected void showClearedToast(Void aVoid){
        super.onPostExecute(aVoid);
        // The toast appears even when no file was deleted.
        Toast.makeText(context, "缓存已清除。", Toast.LENGTH_SHORT).show();
    }
}
