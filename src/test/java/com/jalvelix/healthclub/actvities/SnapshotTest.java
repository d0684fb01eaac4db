/*
 * Robolectric tests for practise photos, covering local listing, upload, server-side search and
 * deletion, and local preview and sharing. Photos are plain files made by snapshot, named the way
 * the screens parse them. The upload screen lists them, and uploadAll runs the service that screen
 * starts, on the test thread. The search and preview screens then read and delete through the test
 * backend. Because setUp parks AsyncTask work in requests, nothing reaches the server until await
 * drains that queue and advances the main looper.
 */
package com.jalvelix.healthclub.actvities;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.TestBackend;
import com.jalvelix.healthclub.api.RetrofitClient;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.model.UserExerciseDaily;
import com.jalvelix.healthclub.util.DateUtils2;
import com.jalvelix.healthclub.services.UploadSnapshotService;
import com.jalvelix.healthclub.util.StorageUtils;
import com.jalvelix.healthclub.util.UserSession;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static com.jalvelix.healthclub.TestBackend.click;
import static com.jalvelix.healthclub.TestBackend.weChatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SnapshotTest {
    /**
     * AsyncTask jobs collect here instead of running, so each test decides when network work
     * happens by calling await.
     */
    private final List<Runnable> requests = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestBackend.server();
        // Every task submitted to an AsyncTask executor is only appended to requests, and none
        // runs until await or another drain.
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        TestBackend.wifi();
    }

    /** Runs the queued background work and the main looper until done. */
    private void await(BooleanSupplier done) {
        // At most 100 rounds of 100 ms of looper time each, so a condition gets up to 10 simulated
        // seconds. Each round first empties the queue, including tasks added by tasks run in the
        // same round, because isEmpty is checked again after each one. It then lets the main
        // looper deliver their callbacks, which may queue more work for the next round.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            while (!requests.isEmpty()) requests.remove(0).run();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Fails the test when the condition is still false after the last round, instead of
        // returning quietly.
        assertTrue(done.getAsBoolean());
    }

    /** A photo as the practise camera saves it: <snapshotDir>/<section>/<actionId>_<millis>.jpeg. */
    static File snapshot(String section, String actionId, long millis) throws IOException {
        // For example, section "s1", actionId "a1" and millis 1500000000000 give
        // <snapshotDir>/s1/a1_1500000000000.jpeg.
        File file = new File(new File(StorageUtils.getSnapshotDirectory(), section), actionId + "_" + millis + ".jpeg");
        // The section folder may not exist yet, and opening the stream would fail without it.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A small fixed payload, enough for the file to exist and be listed.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return file;
    }

    /** Selects every photo, taps upload and runs the service the screen started. */
    private void uploadAll(UploadSnapshotActivity screen) {
        // Only selected photos are sent, so every one is selected before the tap.
        screen.adapter.selectAll();
        click(screen.findViewById(R.id.btn_upload));
        // Reading the next started service also consumes it, so each upload must be checked right
        // after its tap.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UploadSnapshotService.class.getName(), service.getComponent().getClassName());
        // handleIntent runs the service's work synchronously here rather than on a worker thread,
        // so its result is ready when it returns.
        Robolectric.buildIntentService(UploadSnapshotService.class, service).create().handleIntent();
        // Delivers what the service posted back to the main thread, such as the toast and the list
        // refresh, before the asserts run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void uploadSendsTheSelectedPhotosAndRemovesThemLocally() throws IOException {
        TestBackend.loginNewUser();
        // Stamped with the current time, so the photo belongs to today.
        File photo = snapshot("s1", "a1", System.currentTimeMillis());
        UploadSnapshotActivity screen = Robolectric.buildActivity(UploadSnapshotActivity.class).setup().get();
        assertEquals(1, screen.adapter.getCount());

        uploadAll(screen);

        // After a successful upload the toast reports success, the local file is deleted, the grid
        // empties and the search screen is opened.
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertFalse(photo.exists());
        assertEquals(0, screen.adapter.getCount());
        assertEquals(PractiseSnapshotSearchActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchListsOwnSnapshotsAndThePreviewDeletesOne() throws IOException {
        TestBackend.loginNewUser();
        TestBackend.savePlan();
        long now = System.currentTimeMillis();
        // Two photos in one section, one second apart and both taken today.
        snapshot("s4", "squat", now - 1000);
        snapshot("s4", "lunge", now);
        UploadSnapshotActivity screen = Robolectric.buildActivity(UploadSnapshotActivity.class).setup().get();
        uploadAll(screen);

        // The search screen is built from the intent the upload screen started.
        PractiseSnapshotSearchActivity search = Robolectric.buildActivity(PractiseSnapshotSearchActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The search list fills through a queued request, so the test waits for it.
        await(() -> search.snapshotAdapter.getCount() > 0);
        UserExerciseDaily day = (UserExerciseDaily) search.snapshotAdapter.getItem(0);
        assertEquals(DateUtils2.getTodayStart(), day.getExerciseDate());
        // Both uploads land in a single day row dated today.
        assertEquals(2, day.getUserExerciseSnapshotList().size());

        // Child 1 of the row's photo layout is the second photo, so the preview must open on page
        // 1.
        View row = search.snapshotAdapter.getView(0, null, search.snapshotList);
        ((ViewGroup) row.findViewById(R.id.snapshot_layout)).getChildAt(1).performClick();
        SnapshotPreviewActivity preview = Robolectric.buildActivity(SnapshotPreviewActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        assertEquals(1, preview.snapshotPager.getCurrentItem());
        // The trash button is visible on the user's own snapshot.
        assertEquals(View.VISIBLE, preview.btnTrash.getVisibility());
        click(preview.findViewById(R.id.btn_trash));
        // Deleting takes the dialog's positive button, and the request is then drained by await
        // until the pager shows one page.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        await(() -> preview.pagerAdapter.getCount() == 1);

        // Queries the backend directly, bypassing the screens, to prove the deletion reached the
        // server.
        List<UserExerciseDaily> rows = RetrofitClient.getCourseApi().getUserExerciseSnapshots(0, 20, null, null, null)
                .execute().body().getData().getRows();
        assertEquals(1, rows.get(0).getUserExerciseSnapshotList().size());
        // The remaining photo on the server is the first one from the row, so the one deleted was
        // the one shown on page 1.
        assertEquals(day.getUserExerciseSnapshotList().get(0).snapshotUrl, rows.get(0).getUserExerciseSnapshotList().get(0).snapshotUrl);
    }

    @Test
    public void failedUploadKeepsThePhotos() throws IOException {
        // a user whose session the server no longer knows: it refuses the upload
        User stranger = new User();
        // With every session cleared, the server refuses the upload from this user.
        stranger.setId("0");
        UserSession.setCurrentUser(stranger);
        TestBackend.server().state().sessions.clear();
        File photo = snapshot("s2", "a1", System.currentTimeMillis());
        UploadSnapshotActivity screen = Robolectric.buildActivity(UploadSnapshotActivity.class).setup().get();

        uploadAll(screen);

        // On failure the toast reports failure, and both the file and its grid entry stay.
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertTrue(photo.exists());
        assertEquals(1, screen.adapter.getCount());
    }

    @Test
    public void onlyAsManyPhotosAsTheScreenTakesCanBeSelected() throws IOException {
        long now = System.currentTimeMillis();
        snapshot("s5", "a1", now);
        snapshot("s5", "a2", now + 1);
        // maxSelectable is static, so the finally block restores 100 for the tests that follow in
        // the same JVM.
        UploadSnapshotActivity.maxSelectable = 1;
        try {
            UploadSnapshotActivity screen = Robolectric.buildActivity(UploadSnapshotActivity.class).setup().get();
            android.widget.GridView grid = (android.widget.GridView) screen.findViewById(R.id.id_gridView);
            grid.getAdapter().getView(0, null, grid).findViewById(R.id.id_item_select).performClick();
            // The second tap is refused because one photo is already selected.
            grid.getAdapter().getView(1, null, grid).findViewById(R.id.id_item_select).performClick();
            assertEquals(1, screen.adapter.getSelectedItems().size());
        } finally {
            UploadSnapshotActivity.maxSelectable = 100;
        }
    }

    @Test
    public void localPreviewPagesAndDeletesAfterConfirming() throws Exception {
        // the screen reads a photo's time after the first '_' of its path: app storage as on a phone
        ReflectionHelpers.setStaticField(ShadowEnvironment.class, "EXTERNAL_FILES_DIR", Files.createTempDirectory("storage"));
        // The two times are one minute apart (60000 ms), which gives the preview a fixed order.
        File first = snapshot("s3", "a1", 1500000000000L);
        File second = snapshot("s3", "a2", 1500000060000L);
        UploadSnapshotActivity screen = Robolectric.buildActivity(UploadSnapshotActivity.class).setup().get();
        android.widget.GridView grid = (android.widget.GridView) screen.findViewById(R.id.id_gridView);
        // Tapping the first grid image opens the local preview, which pages through every photo in
        // the section.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.id_item_image).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        SnapshotLocalPreviewActivity preview = Robolectric.buildActivity(SnapshotLocalPreviewActivity.class, open).setup().get();
        assertEquals(2, preview.pagerAdapter.getCount());

        // The next button moves to page 1, and that page's file is the one later shared and
        // deleted.
        click(preview.findViewById(R.id.btn_next));
        assertEquals(1, preview.snapshotPager.getCurrentItem());
        String shown = preview.pagerAdapter.getPhotoPath(1);

        // shared to WeChat, the photo goes once it has loaded, even when memory is collected meanwhile
        try (FileOutputStream out = new FileOutputStream(shown)) {
            // Replaces the file with a real 8x8 PNG, so the image loader has a bitmap to decode.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        weChatAnswers(preview);
        preview.onContextItemSelected(new RoboMenuItem(R.id.share_to_friend));
        System.gc();
        List<BaseResp> shares = new ArrayList<>();
        // the image loader's threads take real time, and its batches wait on the looper clock
        long end = System.currentTimeMillis() + 15000;
        // addAll returns false while no answer has come. The loop ends on the first non-empty
        // batch or after 15 real seconds. Each pass advances the looper by 250 ms and sleeps 10
        // ms, so the loader's threads get real time.
        while (!shares.addAll(weChatAnswers(preview)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(10);
        }
        // The share produces exactly one answer.
        assertEquals(1, shares.size());

        click(preview.findViewById(R.id.btn_trash));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));

        assertFalse(new File(shown).exists());
        // Either the first or the second file survives, depending on which one page 1 showed. The
        // pager drops to one page.
        assertTrue(first.exists() || second.exists());
        assertEquals(1, preview.pagerAdapter.getCount());
    }
}
