/*
 * Tests the profile screens: each row opens UpdateUserInfor for one field, whose save sends the
 * value to TestBackend's server state and updates the session user. The birthday picker refuses
 * future dates and saves past ones, and a picked avatar goes through a square crop request before
 * its bytes are uploaded. setUp runs AsyncTask work inline and keeps the server-side record of the
 * new user, so each check compares against the server.
 */
package com.jalvelix.healthclub.actvities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.TestBackend;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Calendar;

import backend.BackendState;

import static com.jalvelix.healthclub.TestBackend.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile: field edits, birthday and avatar, saved on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private User user;
    private BackendState.User onServer;

    @Before
    public void setUp() throws Exception {
        // Background work runs inline, so a save has finished by the next idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        user = TestBackend.loginNewUser();
        // The server-side record of the logged-in user, read after each save to see what arrived.
        onServer = TestBackend.server().state().user(Long.parseLong(user.getId()));
    }

    /** Taps the row and starts the UpdateUserInfor screen it asked for. */
    private UpdateUserInfor openEditor(ProfileActivity profile, int row, String field) {
        profile.findViewById(row).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(UpdateUserInfor.class.getName(), next.getComponent().getClassName());
        // The upField extra names the field the editor will change.
        assertEquals(field, next.getStringExtra("upField"));
        return Robolectric.buildActivity(UpdateUserInfor.class, next).setup().get();
    }

    @Test
    public void nicknameIsSavedAndATooLongOneIsRefused() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        UpdateUserInfor editor = openEditor(profile, R.id.ll_nick_name, "nickName");

        String before = onServer.nickName;
        ((EditText) editor.findViewById(R.id.content)).setText("一二三四五六七八九十一");
        shadowOf(editor).clickMenuItem(R.id.action_save);
        idle();
        assertEquals("昵称的长度必须在10个汉字以内", ShadowToast.getTextOfLatestToast());
        assertEquals(before, onServer.nickName);

        ((EditText) editor.findViewById(R.id.content)).setText("小明");
        // A valid nickname is saved on the server and in the session, and the editor closes.
        shadowOf(editor).clickMenuItem(R.id.action_save);
        idle();
        assertEquals("小明", onServer.nickName);
        assertEquals("小明", UserSession.getCurrentUser().getNickName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void sexAndSignatureAreSaved() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        UpdateUserInfor sex = openEditor(profile, R.id.ll_sex, "sex");
        // Choosing the female option is stored as "F" on the server.
        sex.findViewById(R.id.female).performClick();
        shadowOf(sex).clickMenuItem(R.id.action_save);
        idle();
        assertEquals("F", onServer.sex);

        UpdateUserInfor sign = openEditor(profile, R.id.tv_sign, "sign");
        ((EditText) sign.findViewById(R.id.et_sign)).setText("每天进步");
        // The counter shows characters typed out of 40, so four characters give "4/40".
        assertEquals("4/40", ((TextView) sign.findViewById(R.id.tv_sign_size)).getText().toString());
        shadowOf(sign).clickMenuItem(R.id.action_save);
        idle();
        assertEquals("每天进步", onServer.sign);

        // A freshly built profile reads the saved values back, showing the sex as text rather than
        // the stored letter.
        profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("女", ((TextView) profile.findViewById(R.id.sex)).getText().toString());
        assertEquals("每天进步", ((TextView) profile.findViewById(R.id.tv_sign)).getText().toString());
    }

    /** Picks a date in the birthday picker and confirms it. */
    private static void pickDate(ProfileActivity profile, Calendar date) {
        profile.findViewById(R.id.birthday).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months start at 0, like the picker's, so the month is passed through unchanged.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void aFutureBirthdayIsRefusedAndAPastOneSaved() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Calendar future = Calendar.getInstance();
        // Two days ahead is always in the future, whatever the time of day.
        future.add(Calendar.DAY_OF_MONTH, 2);
        pickDate(profile, future);
        assertEquals("生日不能大于当前时间", ShadowToast.getTextOfLatestToast());
        // A refused date sends nothing, so the server's birthday stays null.
        assertNull(onServer.birthday);

        Calendar past = Calendar.getInstance();
        // Calendar.MAY is month index 4, so this is 20 May 1990.
        past.set(1990, Calendar.MAY, 20);
        pickDate(profile, past);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1990-05-20", new java.text.SimpleDateFormat("yyyy-MM-dd").format(onServer.birthday));
        assertEquals("1990-05-20", ((TextView) profile.findViewById(R.id.birthday)).getText().toString());

        // a picker open when the system makes the screen again (a rotation) closes: its date would go nowhere
        ActivityController<ProfileActivity> again = Robolectric.buildActivity(ProfileActivity.class).setup();
        again.get().findViewById(R.id.birthday).performClick();
        idle();
        again.recreate();
        idle();
        // No fragment tagged "DatePicker" survives the recreation.
        assertNull(again.get().getSupportFragmentManager().findFragmentByTag("DatePicker"));
    }

    @Test
    public void aPickedPictureIsCroppedSquareAndUploaded() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // A 40 by 30 picture, so it is not square before cropping.
        File picked = new File(profile.getCacheDir(), "picked.jpg");
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(picked));

        // The pick result carries the file's URI; the activity answers by starting a crop request
        // for a result.
        profile.onActivityResult(9162, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The crop asks for a 1:1 aspect ratio.
        assertEquals(1, crop.getIntExtra("aspect_x", 0));
        assertEquals(1, crop.getIntExtra("aspect_y", 0));
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Nothing runs the crop here, so the test writes these bytes itself to the output path the
        // crop request named.
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
            out.write(image);
        }

        // The crop result hands back the same output URI, which starts the upload.
        profile.onActivityResult(6709, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        idle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The server holds exactly the written bytes under the user's id.
        assertArrayEquals(image, TestBackend.server().state().faces.get(onServer.id));
        assertEquals(onServer.faceUrl, UserSession.getCurrentUser().getFaceUrl());
        // The URL is split on "?" and "&" so that one of its query parts must be exactly userId=
        // followed by the id.
        assertTrue(Arrays.asList(onServer.faceUrl.split("[?&]")).contains("userId=" + onServer.id));
    }
}
