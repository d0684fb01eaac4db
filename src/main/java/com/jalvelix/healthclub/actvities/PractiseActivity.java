/*
 * Hosts a practise session for one section of today's plan. onCreate takes the section index from
 * an extra or a data URI, starts a remote size lookup when today's resources aren't downloaded,
 * loads today's DailyPractise and section from the database, and builds a portrait or landscape
 * presenter from the requested orientation. As the portrait presenter's StatusListener it handles
 * Go, which either downloads or runs permission and camera checks before practise, and back, which
 * confirms exit or returns to portrait. It is registered on the event bus from onCreate to
 * onDestroy, reacts to Wi-Fi events by prefetching tomorrow's resources, and posts the music
 * volume on every key event.
 */
package com.jalvelix.healthclub.actvities;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.jalvelix.healthclub.AppConstants;
import com.jalvelix.healthclub.BaseApplication;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.listener.StatusListener;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.ApiResponse;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.dao.DailyPractise;
import com.jalvelix.healthclub.dao.DailyPractiseDao;
import com.jalvelix.healthclub.dao.PractiseSectionDao;
import com.jalvelix.healthclub.dao.SessionEntity;
import com.jalvelix.healthclub.event.LabelValue;
import com.jalvelix.healthclub.event.SizeValue;
import com.jalvelix.healthclub.util.BooleanUtils;
import com.jalvelix.healthclub.util.CollectionUtils;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.Logger;
import com.jalvelix.healthclub.util.PractiseRecord;
import com.jalvelix.healthclub.util.StorageUtils;
import com.jalvelix.healthclub.util.BusProvider;
import com.jalvelix.healthclub.util.UserSession;
import com.jalvelix.healthclub.widget.CameraPreview;
import com.jalvelix.healthclub.widget.CustomDialogBuilder;
import com.jalvelix.healthclub.widget.DownloadDialog;

import java.util.List;
import java.util.Map;

import retrofit.Call;

/**
 * 锻炼界面，竖屏由 PortraitPresenter 展示，横屏由 LandscapePresenter 展示
 */
public class PractiseActivity extends BaseActivity implements StatusListener {
    public static final Uri SECTION_URI = Uri.parse("practise://section");
    private LandscapePresenter landscapePresenter;
    SessionEntity section;
    /**
     * The IndexOfDay value used to look up the section; it is 1 when neither an int extra nor a
     * data URI gives one.
     */
    int sectionId;
    DailyPractise dailyPractise;
    String videoUrl;
    /**
     * Set true when practise is started, so that back asks before leaving; cleared when the
     * section is already finished.
     */
    private boolean confirmExit =false;
    /**
     * The last task from createDownloadTask, kept so the Wi-Fi handler can cancel it.
     */
    DownloadTask downloadTask;
    AudioManager audioManager;
    int currentVolume;
    Handler handler;
    DownloadDialog loadingDialog;


    PortraitPresenter portraitPresenter;

    /**
     * Posted on a new PractiseMessageHandler when a Wi-Fi event arrives while downloadTask is set.
     */
    Runnable retryRunnable = new PractiseCancelCheckRunnable(this);


    Notification notification2 = null;
    NotificationManager notificationManager2 = null;
    int notificationId = 0;


    /**
     * Puts the section index under "SECTION", the key onCreate reads.
     */
    public static void start(Context from, int sectionId) {
        Intent intent = new Intent(from, PractiseActivity.class);
        intent.putExtra("SECTION", sectionId);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practise;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setFullscreenUi();
        setStatusBarColor(R.color.transparent);
        if (getIntent().hasExtra("SECTION")) {
            // The default 1 only applies when the extra exists but isn't an int.
            sectionId = getIntent().getIntExtra("SECTION", 1);
        } else {
            Uri uri = getIntent().getData();
            if (uri != null) {
                // parseId reads the last path segment as a long, throwing NumberFormatException if
                // it isn't numeric; the cast to int keeps only the low 32 bits.
                sectionId = (int) ContentUris.parseId(uri);
            } else {
                sectionId = 1;
            }
        }
        String resourceDate = DateUtils2.getTodayStart();
        // The remote size lookup only runs while today's resources are not downloaded.
        if (PortraitPresenter.hasContent(resourceDate)) {
            loadRemoteData();
        }

        // Null when today has no DailyPractise for the current user or no section with this index;
        // both presenters receive it as is.
        section = findSection(DateUtils2.getTodayStart(), sectionId );
        dailyPractise = findLatestDailyPractise();
        // Decided by the requested orientation, not the current configuration: any value other
        // than SCREEN_ORIENTATION_PORTRAIT, including unspecified, builds the landscape presenter.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            portraitPresenter = new PortraitPresenter(this, section, dailyPractise);
            portraitPresenter.setCallback(this);

        }else{
            landscapePresenter = new LandscapePresenter(this, section);
            landscapePresenter.setFullscreen(false);
            landscapePresenter.setView(this);
            // FLAG_TRANSLUCENT_STATUS exists from API 19 on.
            if (Build.VERSION.SDK_INT >= 19) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

        // dispatchKeyEvent dereferences audioManager, so it must be set before key events arrive.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Needed for the @Subscribe handler below; paired with the unregister in onDestroy.
        BusProvider.getBus().register(this);


    }




    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        }
    }

    public static SessionEntity findSection(String date, int sectionId) {
        // limit(1) makes unique() return the first match or null instead of failing on several
        // rows.
        DailyPractise dailyPractise = BaseApplication.daoSession.getDailyPractiseDao().queryBuilder().where(DailyPractiseDao.Properties.exerciseDateProperty.eq(date), DailyPractiseDao.Properties.userIdProperty.eq(UserSession.getCurrentUserId())).limit(1).unique();
        if (dailyPractise == null) {
            return null;
        } else {
            SessionEntity section = BaseApplication.daoSession.getPractiseSectionDao().queryBuilder().where(PractiseSectionDao.Properties.UserExerciseDailyId.eq(dailyPractise.getId()), PractiseSectionDao.Properties.IndexOfDay.eq(sectionId)).limit(1).unique();
            return section;
        }
    }

    /**
     * Returns the steps value of the section with the lowest IndexOfDay, not the index itself; -1
     * means no DailyPractise or no sections, and a null steps value would throw.
     */
    public static int findSectionId(String date) {
        DailyPractise dailyPractise = BaseApplication.daoSession.getDailyPractiseDao().queryBuilder().where(DailyPractiseDao.Properties.exerciseDateProperty.eq(date), DailyPractiseDao.Properties.userIdProperty.eq(UserSession.getCurrentUserId())).limit(1).unique();
        if (dailyPractise == null) {
            return -1;
        } else {
            List<SessionEntity> sections = BaseApplication.daoSession.getPractiseSectionDao().queryBuilder().where(PractiseSectionDao.Properties.UserExerciseDailyId.eq(dailyPractise.getId())).orderAsc(PractiseSectionDao.Properties.IndexOfDay).list();
            return CollectionUtils.isEmpty(sections) ? -1 : sections.get(0).getSteps().intValue();
        }
    }

    /**
     * Returns the first row the query lists for today and the current user, with no ordering
     * applied, or null when there is none.
     */
    static DailyPractise findLatestDailyPractise() {
        de.greenrobot.dao.query.QueryBuilder<DailyPractise> qb = BaseApplication.daoSession.getDailyPractiseDao().queryBuilder();
        String resourceDate = DateUtils2.getTodayStart();
        qb.where(DailyPractiseDao.Properties.userIdProperty.eq(UserSession.getCurrentUserId()), DailyPractiseDao.Properties.exerciseDateProperty.eq(resourceDate));
        List<DailyPractise> resources = qb.list();
        return CollectionUtils.isNotEmpty(resources) ? resources.get(0) : null;
    }

    private void confirmExitOrFinish() {
        // Only after practise was started does back show the confirm dialog; otherwise it finishes
        // at once.
        if (confirmExit) {
            new CustomDialogBuilder(this)
                    .setMessage(R.string.confirm_exit_practise)
                    .setPositiveButton(R.string.action_exit, new PractiseExitListener(this))
                    .setNegativeButton(R.string.action_cancel, new PractiseDismissListener(this))
                    .create()
                    .show();
        } else {
            finish();
        }
    }

    private static boolean paused = false;
    @Override
    protected void onResume() {
        super.onResume();

        Logger.debug("PractiseActivity", "PractiseActivity onResume called.");
        // Video only starts when a landscape presenter exists and portrait isn't requested.
        if (landscapePresenter != null && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            landscapePresenter.startVideo();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The inherited progressDialog is dismissed on every finish, so no dialog is left showing
        // after the activity ends.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        Logger.debug("PractiseActivity", "PractiseActivity onPause called.");
        // In landscape, pausing stops the video and finishes the activity, so leaving the
        // landscape session ends it; a portrait pause keeps the activity.
        if (landscapePresenter != null) {
            landscapePresenter.pauseVideo();
            landscapePresenter.stopVideo();
            finish();
            Logger.debug("test","onPause.");
        }



    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Runs for every key event, both down and up, and reads the volume before super handles
        // the key, so a volume key's change is reported by a later event such as its key-up.
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        BusProvider.getBus().post(new SizeValue(currentVolume));
        Log.i("test", "currentVolume" + currentVolume);
        return super.dispatchKeyEvent(event);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug("PractiseActivity", "PractiseActivity onDestroy called.");
        if (landscapePresenter != null) {
            // Also stopped in onPause; this covers a destroy that comes without that path.
            landscapePresenter.stopVideo();
        }

        BusProvider.getBus().unregister(this);

    }

    @Override
    public void initStatusBarHelper() {
        // Back in portrait leaves the screen; back in landscape only requests portrait.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            confirmExitOrFinish();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onFinished(boolean go, String resourceDate) {
        if (go) {
            // Request code 90 is answered in onRequestPermissionsResult, which downloads today's
            // date rather than this resourceDate.
            if (isAtLeastMarshmallow() && !hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 90);
            } else {
                downloadVideo(resourceDate);
            }
        } else {
            // Set before the checks so that back prompts even if a permission request or camera
            // failure follows.
            confirmExit = true;
            // A null finished value counts as not finished.
            if (this.section != null && BooleanUtils.toBoolean(this.section.getFinished(), false)) {
                confirmExit = false;
                new CustomDialogBuilder(this)
                        .setMessage("亲，你已经完成过这个小节了哦。")
                        .setPositiveButton("", new PractiseCancelListener(this)).create().show();
            } else if (isAtLeastMarshmallow() && !hasPermission(Manifest.permission.CAMERA)) {
                // Request code 110 is answered in onRequestPermissionsResult by switching to
                // landscape.
                requestPermission(Manifest.permission.CAMERA, 110);
            } else {
                // The camera is only probed here: a null result means it can't be opened, and a
                // good one is released at once before switching to landscape.
                Camera camera = CameraPreview.openCamera(this);
                if (camera == null) {
                    Toast.makeText(this, "你没有开启督乐的相机权限，可在应用管理中开启", Toast.LENGTH_SHORT).show();
                } else {
                    camera.release();
                    // portraitPresenter is only built in portrait, where this callback comes from.
                    portraitPresenter.switchToLandscape(false);
                    // Tomorrow's resources are prefetched only on Wi-Fi with downloads enabled and
                    // only if not already downloaded.
                    if (isWifiConnected(this)) {
                        if (UserSession.isDownloadEnabled()) {
                            if (UserSession.isDownloadEnabled()) {
                                String tomorrow = DateUtils2.getTomorrowStart();
                                if (!PractiseRecord.isResourceDownloaded(tomorrow)) {
                                    Logger.info("test", "下载明天的视频");
                                    createDownloadTask(tomorrow).execute();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the task, passed false, so NetworkConditionEvent can cancel it; downloadVideo passes
     * true and keeps no reference.
     */
    public DownloadTask createDownloadTask(String resourceDate) {
        downloadTask = new DownloadTask(this, resourceDate, false);
        return downloadTask;
    }

    /**
     * Otto calls this for LabelValue events posted on the bus while this activity is registered.
     */
    @com.squareup.otto.Subscribe
    public void NetworkConditionEvent(LabelValue labelValue) {
        if (labelValue.label.equals(AppConstants.WIFI_NETWORK)) {
            String tomorrow = DateUtils2.getTomorrowStart();
                // Nothing happens unless today's resources are already downloaded.
                if (PractiseRecord.isResourceDownloaded(DateUtils2.getTodayStart())) {

                    // A running task is cancelled and retryRunnable is posted for tomorrow; with
                    // no task, tomorrow's download starts directly when missing.
                    if (downloadTask != null) {
                        downloadTask.cancel(true);
                        handler = new PractiseMessageHandler(this, tomorrow);
                        handler.post(retryRunnable);
                    } else {
                        if (!PractiseRecord.isResourceDownloaded(tomorrow)) {
                            createDownloadTask(tomorrow).execute();
                        }
                    }

                }
        }
    }

    private void downloadVideo(String resourceDate) {
        // On Wi-Fi the download starts at once; otherwise a dialog asks first, with resourceDate
        // passed to its positive listener.
        if (isWifiConnected(this)) {
            new DownloadTask(this, resourceDate, true).execute();
        } else {
            new CustomDialogBuilder(this)
                    .setTitle("")
                    .setMessage("")
                    .setPositiveButton("", new PractiseStartDialogListener(this, resourceDate))
                    .setNegativeButton("", new PractiseDialogDismissListener(this))
                    .create()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is cancelled, counts as denied.
        switch (requestCode) {
            case 110:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Unlike onFinished, this path switches without the camera probe or the
                    // tomorrow prefetch.
                    portraitPresenter.switchToLandscape(false);
                } else {
                    Toast.makeText(this, "请打开摄像头权限，否则将不能进行锻炼哦。", Toast.LENGTH_SHORT).show();
                }
                break;
            case 90:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadVideo(DateUtils2.getTodayStart());
                } else {
                    Toast.makeText(this, "请打开SDK卡的读写权限。", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    private void loadRemoteData() {
        // Without a plan no size request is made.
        ExercisePlan plan = PractiseRecord.getPractisePlan();
        if (plan != null) {
            // Asks the course API for the download size of today's files for the plan;
            // TotalSizeCallback receives the response.
            Call<ApiResponse<Map<String, Object>>> call = RetrofitClient.getCourseApi().getDownloadFileSize(plan.getId(), DateUtils2.getTodayStart(), StorageUtils.joinResourceFileNames());
            new TotalSizeCallback(this, this).execute(call);
        }
    }


    /**
     * Same query as findLatestDailyPractise, but for a given date.
     */
    final DailyPractise findDailyPractise(String resourceDate) {
        de.greenrobot.dao.query.QueryBuilder<DailyPractise> qb = BaseApplication.daoSession.getDailyPractiseDao().queryBuilder();
        qb.where(DailyPractiseDao.Properties.userIdProperty.eq(UserSession.getCurrentUserId()), DailyPractiseDao.Properties.exerciseDateProperty.eq(resourceDate));
        List<DailyPractise> resources = qb.list();
        return CollectionUtils.isNotEmpty(resources) ? resources.get(0) : null;

    }


}
