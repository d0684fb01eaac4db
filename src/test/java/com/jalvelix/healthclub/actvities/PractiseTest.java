/*
 * Robolectric tests that drive the practise screen against TestBackend: each test logs in a new
 * user, saves a plan locally and sets all four reminder times ten minutes ahead. Background
 * AsyncTask work is not run straight away; it is queued in requests, and await drains that queue
 * and advances the main looper's clock until a condition holds. The tests cover downloading
 * today's resources, a download with no day data, asking first on mobile data, playing stage 1 in
 * landscape through to its alarm for stage 2, restoring the volume on unmute, refusing a stage out
 * of order, and fetching tomorrow's resources on Wi-Fi.
 */
package com.jalvelix.healthclub.actvities;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.Button;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.TestBackend;
import com.jalvelix.healthclub.dao.RecordEntity;
import com.jalvelix.healthclub.fragments.HomeFragment;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.receivers.NetworkCondition;
import com.jalvelix.healthclub.util.BooleanUtils;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.util.PractiseRecord;
import com.jalvelix.healthclub.util.StorageUtils;
import com.jalvelix.healthclub.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static com.jalvelix.healthclub.TestBackend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PractiseTest {
    /**
     * AsyncTask work queued by the executor override in setUp; it runs only when await drains it,
     * so a test can check that nothing was queued.
     */
    private final List<Runnable> requests = new ArrayList<>();
    private Application app;
    private ConnectivityManager cm;
    /**
     * Start-of-today key from DateUtils2, used to look up the downloaded day and its sections.
     */
    private String today;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        today = DateUtils2.getTodayStart();
        // Each executed task is added to requests instead of being run, so the order of background
        // work is controlled by await.
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        // Every media source reports a 100 ms duration and no preparation delay, so each action of
        // a stage ends after a few looper steps.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Both permissions are already held when an activity is built, so no test waits on a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        cm = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        // Tests start on Wi-Fi; onMobileDataTheDownloadAsksFirst switches to mobile before
        // building its activity.
        network(ConnectivityManager.TYPE_WIFI);
        User user = TestBackend.loginNewUser();
        PractiseRecord.savePractisePlan(TestBackend.savePlan());
        // the reminder times: the next stage's is ten minutes from now, beyond the time a stage takes here
        String soon = new SimpleDateFormat("HH:mm").format(System.currentTimeMillis() + 600000);
        user.setExerciseTime1(soon);
        user.setExerciseTime2(soon);
        user.setExerciseTime3(soon);
        user.setExerciseTime4(soon);
        // The session user is set only after the reminder times are filled in, so screens built
        // later see those times.
        UserSession.setCurrentUser(user);
    }

    private void network(int type) {
        // The active network is reported as connected and available, with subtype 0, for the given
        // type.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Runs the queued background work and the main looper (advancing its clock) until done. */
    private void await(BooleanSupplier done) {
        // At most 600 rounds of 500 ms, so about 300 s of looper time, before giving up; each
        // round checks the condition first.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            while (!requests.isEmpty()) requests.remove(0).run();
            // Advancing the clock lets posted and delayed main-thread work, such as media
            // completion callbacks, fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // Fails the test if the condition is still false when the round limit is reached.
        assertTrue(done.getAsBoolean());
    }

    private PractiseActivity portrait(int section) {
        ActivityController<PractiseActivity> c = Robolectric.buildActivity(PractiseActivity.class,
                new Intent(app, PractiseActivity.class).putExtra("SECTION", section));
        // get() gives the activity before setup() runs its lifecycle, so the portrait request is
        // in place when it is created.
        c.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return c.setup().get();
    }

    private Button go(PractiseActivity activity) {
        return (Button) activity.findViewById(R.id.btn_go);
    }

    /** The size shows on the go button; go downloads, unzips and stores today's day. */
    private PractiseActivity downloadToday() {
        PractiseActivity activity = portrait(1);
        // The go button's text ends with "M)" once the size has arrived; clicking before then
        // would not start the download.
        await(() -> go(activity).getText().toString().endsWith("M)"));
        click(go(activity));
        // The download has finished once PractiseRecord marks today's resources as downloaded.
        await(() -> PractiseRecord.isResourceDownloaded(today));
        return activity;
    }

    @Test
    public void goDownloadsTodaysResourcesAndStoresTheDay() {
        PractiseActivity activity = downloadToday();

        // The unpacked mp3 is kept in the resource directory, but data.json is not left there.
        assertTrue(new File(StorageUtils.getResourceDirectory(), "squat.mp3").exists());
        assertFalse(new File(StorageUtils.getResourceDirectory(), "data.json").exists());
        assertNotNull(PractiseActivity.findSection(today, 1));
        assertEquals(1, PractiseActivity.findSectionId(today));
        // Once the day is stored, the go button offers to start practising instead of downloading.
        assertEquals(app.getString(R.string.action_start_practise), go(activity).getText().toString());
    }

    @Test
    public void aDownloadWithoutTheDaysDataSaysSoAndGoCanBeTappedAgain() {
        PractiseActivity activity = portrait(1);
        await(() -> go(activity).getText().toString().endsWith("M)"));
        // The user's plan is removed on the server only after the size has shown, so the download
        // itself finds no data for the day.
        TestBackend.server().state().plans.remove(Long.parseLong(UserSession.getCurrentUserId()));
        click(go(activity));
        await(() -> "数据缺失".equals(ShadowToast.getTextOfLatestToast()));
        // The button is enabled again after the failure and the day is not marked downloaded.
        assertTrue(go(activity).isEnabled());
        assertFalse(PractiseRecord.isResourceDownloaded(today));
    }

    @Test
    public void onMobileDataTheDownloadAsksFirst() {
        // Mobile data is set before the activity is built, so the click must show a dialog instead
        // of downloading.
        network(ConnectivityManager.TYPE_MOBILE);
        PractiseActivity activity = portrait(1);
        await(() -> go(activity).getText().toString().endsWith("M)"));
        click(go(activity));
        await(() -> ShadowDialog.getLatestDialog() != null);
        // While the dialog waits for an answer, no background work has been queued and nothing is
        // stored.
        assertTrue(requests.isEmpty());
        assertFalse(PractiseRecord.isResourceDownloaded(today));
    }

    /** Goes from the go button into today's first stage and returns the landscape screen's player. */
    private VideoViewPresenter practiseStage1() {
        PractiseActivity portrait = downloadToday();
        click(go(portrait));
        // Starting asks for sensor landscape, but the test environment does not rotate by itself,
        // so a second activity is built with the +land qualifier to get the landscape layout.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, portrait.getRequestedOrientation());

        RuntimeEnvironment.setQualifiers("+land");
        PractiseActivity activity = Robolectric.buildActivity(PractiseActivity.class,
                new Intent(app, PractiseActivity.class).putExtra("SECTION", 1)).setup().get();
        // The landscape presenter is a private field, read by reflection to reach its video
        // player.
        return ((LandscapePresenter) ReflectionHelpers.getField(activity, "landscapePresenter")).videoPresenter;
    }

    @Test
    public void aStagePlaysItsActionsToTheEndAndSetsTheNextStagesAlarm() {
        VideoViewPresenter player = practiseStage1();
        assertEquals("TRANSITION1", player.getCurrentAction().getDescription());
        // Toggling twice pauses and resumes; the pause overlay is visible in between.
        player.togglePlay();
        assertEquals(android.view.View.VISIBLE, player.pauseContent.getVisibility());
        player.togglePlay();

        // as on a device: the surface is there, and the teaching video's player reports its size
        player.surfaceCreated(player.display.getHolder());
        await(() -> {
            RecordEntity action = player.getCurrentAction();
            // The video size is reported again on every round while TEACH is current, since the
            // player waits for it to go on.
            if (action != null && "TEACH".equals(action.getDescription())) player.onVideoSizeChanged(null, 16, 9);
            return BooleanUtils.toBoolean(PractiseActivity.findSection(today, 1).getFinished(), false);
        });
        List<String> played = new ArrayList<>();
        // Only enabled actions are collected, in list order, giving the sequence that was played.
        for (RecordEntity action : player.actions) if (action.getEnabled()) played.add(action.getDescription());
        assertEquals(Arrays.asList("TRANSITION1", "TRANSITION2", "TEACH", "PRACTICE", "PAUSE"), played);

        assertNotNull(ShadowDialog.getLatestDialog());
        // A finished stage leaves a dialog, one snapshot file and a current step of 1.
        assertEquals(1, StorageUtils.countSnapshotFiles());
        assertEquals(1, PractiseRecord.getCurrentStep());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        // The next alarm's intent action is today's key followed by "@2", the second stage of the
        // same day.
        assertEquals(today + "@2", shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent().getAction());
    }

    @Test
    public void unmutingRestoresTheVolumeThePlayerStartedWith() {
        PractiseActivity activity = practiseStage1().activity;
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The volume is set before the new presenter is built, so 9 is the level it starts from.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        VideoViewPresenter player = new VideoViewPresenter(activity, null);
        player.toggleSound();
        // The first toggle mutes to 0 and the second restores 9, not a default level.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        player.toggleSound();
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void aStageOutOfOrderIsRefused() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity's queued background work is drained before the home fragment's views are
        // used.
        await(() -> requests.isEmpty());
        HomeFragment home = null;
        // The HomeFragment is found by type among the attached fragments; if none is attached,
        // home stays null and the next line fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }

        // Tapping stage 3 before stage 1 is done shows a toast and starts no activity.
        click(home.getView().findViewById(R.id.touch_rect3));
        assertEquals("先锻炼之前的计划哟~~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        click(home.getView().findViewById(R.id.touch_rect1));
        // Stage 1's area starts PractiseActivity with SECTION set to 1.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PractiseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("SECTION", 0));
    }

    @Test
    public void onWifiTomorrowsResourcesDownloadOnceTodaysAreIn() {
        PractiseActivity activity = downloadToday();
        String tomorrow = DateUtils2.getTomorrowStart();
        // Downloading today does not also fetch tomorrow.
        assertFalse(PractiseRecord.isResourceDownloaded(tomorrow));

        // Wi-Fi is reported connected and mobile disconnected before the broadcast, so the
        // receiver sees Wi-Fi only.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        // The connectivity broadcast is delivered straight to a new NetworkCondition instead of
        // through the system.
        new NetworkCondition().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        await(() -> PractiseRecord.isResourceDownloaded(tomorrow));
        // Once tomorrow is marked downloaded, the activity can find tomorrow's daily practise.
        assertNotNull(activity.findDailyPractise(tomorrow));
    }
}
