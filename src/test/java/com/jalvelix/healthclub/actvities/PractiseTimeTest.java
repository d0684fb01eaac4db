/*
 * Tests the reminder-time screen: each of the four times is chosen in a TimePickerDialog and must
 * lie between its neighbours, and submit saves all four to the server and to the session. A second
 * test checks that a picker left open when the screen is recreated does not survive.
 */
package com.jalvelix.healthclub.actvities;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.TestBackend;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reminder times: four rising times, saved with updateUserInfo. */
@RunWith(RobolectricTestRunner.class)
public class PractiseTimeTest {

    /**
     * The row click opens the dialog and the first idle lets it show; the second idle lets the
     * result of the positive button reach the screen.
     */
    private static void pick(PractiseTimeActivity screen, int layout, int hour, int minute) {
        screen.findViewById(layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void timesStayInRisingOrderAndAreSaved() throws Exception {
        // AsyncTask work runs inline, so submitting has reached the server by the time the looper
        // idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        User user = TestBackend.loginNewUser();
        user.setExerciseTime1("07:00");
        user.setExerciseTime2("12:00");
        user.setExerciseTime3("18:00");
        user.setExerciseTime4("21:00");
        UserSession.setCurrentUser(user);
        PractiseTimeActivity screen = Robolectric.buildActivity(PractiseTimeActivity.class).setup().get();
        TextView second = (TextView) screen.findViewById(R.id.time2);
        assertEquals("12:00", second.getText().toString());

        // 06:30 is earlier than the first time (07:00), so it is refused with a toast.
        pick(screen, R.id.layout2, 6, 30);
        assertEquals("第二次锻炼时间不能小于第一次", ShadowToast.getTextOfLatestToast());
        // 18:00 equals the third time and is refused too, so each time must lie strictly between
        // its neighbours.
        pick(screen, R.id.layout2, 18, 0);
        assertEquals("第二次锻炼时间不能大于第三次", ShadowToast.getTextOfLatestToast());
        // Refused picks leave the shown time unchanged.
        assertEquals("12:00", second.getText().toString());

        // 13:15 lies between 07:00 and 18:00, so it is accepted and shown.
        pick(screen, R.id.layout2, 13, 15);
        assertEquals("13:15", second.getText().toString());
        screen.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The server's record for this user id is checked, so the save went through updateUserInfo
        // and not just into the screen.
        BackendState.User onServer = TestBackend.server().state().user(Long.parseLong(user.getId()));
        assertEquals("07:00 13:15 18:00 21:00", onServer.exerciseTime1 + " " + onServer.exerciseTime2 + " "
                + onServer.exerciseTime3 + " " + onServer.exerciseTime4);
        assertEquals("13:15", UserSession.getCurrentUser().getExerciseTime2());
        // After a successful save the screen closes itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPickerOpenWhenTheScreenIsMadeAgainCloses() throws Exception {
        // This user's times are not filled in; only the picker's lifetime is tested.
        TestBackend.loginNewUser();
        ActivityController<PractiseTimeActivity> controller = Robolectric.buildActivity(PractiseTimeActivity.class).setup();
        controller.get().findViewById(R.id.layout1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // made again by the system, as after a rotation: the picker has no listener for its time any more
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // No fragment tagged "TimePicker" remains after recreation.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("TimePicker"));
    }
}
