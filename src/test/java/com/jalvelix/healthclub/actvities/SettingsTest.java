/*
 * Exercises the settings screens under Robolectric against the test backend. Each test logs in and
 * keeps the server-side record of the same user, then checks that taps change that record and the
 * local UserSession copy. Screens are reached from SettingActivity through the intents it queues.
 * idle and idleFor run pending looper work, and idleFor also moves the main looper clock forward
 * by a fixed span. The update tests drive the check by setting the backend's release fields.
 */
package com.jalvelix.healthclub.actvities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.TestBackend;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.StorageUtils;
import com.jalvelix.healthclub.util.UserSession;
import com.jalvelix.healthclub.widget.SwitchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import backend.BackendState;

import static com.jalvelix.healthclub.TestBackend.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: bindings, feedback, about, video settings and cache, updates. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private User user;
    private BackendState state;
    /**
     * The backend's record of the logged-in user; tests change it together with the session copy
     * so the screen and the server agree.
     */
    private BackendState.User onServer;

    @Before
    public void setUp() throws Exception {
        user = TestBackend.loginOnWifi();
        state = TestBackend.server().state();
        onServer = state.user(Long.parseLong(user.getId()));
    }

    /**
     * Moves the paused main looper forward by the given time, running the tasks that become due
     * within it.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Class name of the next activity started from the given activity; if none was started,
     * getComponent is called on null.
     */
    private static String next(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutAMobileTheBindRowBindsOneElseItOpensWeChatBinding() {
        SettingActivity screen = settings();
        // With a mobile on file the row offers WeChat binding and opens WXBindActivity.
        assertEquals("微信绑定", ((TextView) screen.findViewById(R.id.weixin_bind)).getText().toString());
        screen.findViewById(R.id.rl_bind).performClick();
        assertEquals(WXBindActivity.class.getName(), next(screen));

        // The mobile is cleared on the server and in the session, and the screen is rebuilt, which
        // turns the row into mobile binding.
        onServer.mobile = null;
        user.setMobile(null);
        UserSession.setCurrentUser(user);
        screen = settings();
        assertEquals("手机号绑定", ((TextView) screen.findViewById(R.id.weixin_bind)).getText().toString());
        screen.findViewById(R.id.rl_bind).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), open.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
        String mobile = TestBackend.newMobile();
        ((EditText) register.findViewById(R.id.phone_number)).setText(mobile);
        // The countdown button requests a code, and TestBackend.lastCode reads the code the
        // backend issued for that number.
        register.findViewById(R.id.count_down).performClick();
        idle();
        ((EditText) register.findViewById(R.id.vcode)).setText(TestBackend.lastCode(mobile));
        ((EditText) register.findViewById(R.id.password)).setText(TestBackend.PASSWORD);
        register.findViewById(R.id.btn_submit).performClick();
        idle();
        assertEquals(mobile, onServer.mobile);
        assertEquals(mobile, UserSession.getCurrentUser().getMobile());
        assertTrue(register.isFinishing());
    }

    @Test
    public void weChatBindIsRefusedByWeChatAndUnbindCallsTheServer() {
        WXBindActivity screen = Robolectric.buildActivity(WXBindActivity.class).setup().get();
        SwitchView bind = (SwitchView) screen.findViewById(R.id.is_bind);
        assertFalse(bind.isOpened());
        bind.performClick();
        idleFor(500);
        // The WeChat authorisation fails here, so binding toasts a failure, leaves the switch
        // closed and stores no openId on the server.
        assertEquals("微信授权失败，未能绑定", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isOpened());
        assertNull(onServer.wxOpenId);

        // With an openId on both sides the screen opens with the switch on; a click then unbinds
        // through the server and clears both copies.
        onServer.wxOpenId = "wx-union-1";
        user.setWxOpenId("wx-union-1");
        UserSession.setCurrentUser(user);
        screen = Robolectric.buildActivity(WXBindActivity.class).setup().get();
        bind = (SwitchView) screen.findViewById(R.id.is_bind);
        assertTrue(bind.isOpened());
        bind.performClick();
        idleFor(500);
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());
        assertNull(onServer.wxOpenId);
        assertNull(UserSession.getCurrentUser().getWxOpenId());
        assertFalse(bind.isOpened());
    }

    @Test
    public void feedbackRefusesEmptyTextAndSendsTheChosenType() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.feedback).performClick();
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The count is taken first so the empty submit can be shown to add nothing.
        int before = state.feedback.size();

        screen.findViewById(R.id.btn_commit).performClick();
        idle();
        assertEquals("提交内容不能为空~~", ShadowToast.getTextOfLatestToast());
        assertEquals(before, state.feedback.size());

        ((Spinner) screen.findViewById(R.id.feedback_type)).setSelection(1);
        ((EditText) screen.findViewById(R.id.feedback_content)).setText("希望增加夜间模式");
        screen.findViewById(R.id.btn_commit).performClick();
        idle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After spinner position 1 is chosen, the server stores a line of user id, the type label
        // and the text.
        assertEquals(onServer.id + " 功能建议: 希望增加夜间模式", state.feedback.get(state.feedback.size() - 1));
    }

    @Test
    public void aboutShowsTheInstalledVersion() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.about_app).performClick();
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("V1.3.3", ((TextView) about.findViewById(R.id.version_name)).getText().toString());
    }

    @Test
    public void videoSwitchesPersistAndClearCacheDeletesDownloads() throws Exception {
        SettingActivity settings = settings();
        settings.findViewById(R.id.video_setting).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        VideoSettingActivity screen = Robolectric.buildActivity(VideoSettingActivity.class, open).setup().get();
        // The current values are read first so the test holds whichever way the preferences start.
        boolean clean = UserSession.isCleanEnabled(), download = UserSession.isDownloadEnabled();
        screen.findViewById(R.id.is_clean).performClick();
        screen.findViewById(R.id.is_download).performClick();
        idleFor(500);
        assertEquals(!clean, UserSession.isCleanEnabled());
        assertEquals(!download, UserSession.isDownloadEnabled());
        // A new screen from the same intent must read the flipped values back.
        screen = Robolectric.buildActivity(VideoSettingActivity.class, open).setup().get();
        assertEquals(!clean, ((SwitchView) screen.findViewById(R.id.is_clean)).isOpened());
        assertEquals(!download, ((SwitchView) screen.findViewById(R.id.is_download)).isOpened());

        File download1 = new File(StorageUtils.getDownloadDirectory(), "old.zip");
        download1.getParentFile().mkdirs();
        // An empty file in the download directory is enough for clear cache to delete.
        new FileOutputStream(download1).close();
        screen.findViewById(R.id.clear_cache).performClick();
        idle();
        assertFalse(download1.exists());
        assertEquals("缓存已清除。", ShadowToast.getTextOfLatestToast());
    }

    /** Taps "check for updates" and returns the update dialog, if one is shown. */
    private Dialog checkForUpdate(SettingActivity screen) {
        screen.findViewById(R.id.update_app).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateCheckSaysUpToDateOrDownloadsTheApkForTheInstaller() {
        // With no release APK the check reports that the app is up to date.
        state.releaseApk = null;
        SettingActivity screen = settings();
        checkForUpdate(screen);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        byte[] apk = "PK-fake-apk".getBytes();
        state.releaseCode = 1027;
        state.releaseName = "1.3.4";
        state.releaseLog = "修复若干问题";
        state.releaseForced = false;
        state.releaseApk = apk;
        // With a release set, the dialog shows its log, and confirming downloads the APK.
        Dialog update = checkForUpdate(screen);
        assertTrue(update.isShowing());
        assertEquals("修复若干问题", ((TextView) update.findViewById(R.id.message)).getText().toString());
        update.findViewById(R.id.positiveButton).performClick();
        // Advancing 1500 ms lets the download work run before the install intent is read.
        idleFor(1500);

        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File saved = new File(install.getData().getPath());
        // The file is saved in the download directory under a name built from the release name.
        assertEquals(new File(StorageUtils.getDownloadDirectory(), "healthclub-1.3.4.apk"), saved);
        // The saved file must match the served bytes exactly.
        assertTrue(Arrays.equals(apk, readAll(saved)));
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() {
        state.releaseCode = 1027;
        state.releaseForced = true;
        state.releaseApk = new byte[]{1};
        Dialog update = checkForUpdate(settings());
        // Neither the negative button nor back closes a forced update.
        update.findViewById(R.id.negativeButton).performClick();
        update.onBackPressed();
        idle();
        assertTrue(update.isShowing());
        // The release fields are reset at the end of the test.
        state.releaseForced = false;
        state.releaseApk = null;
    }

    /**
     * Reads the whole file and turns an IOException into a test failure.
     */
    private static byte[] readAll(File file) {
        try {
            return java.nio.file.Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
