/*
 * Runs one logout from SettingActivity end to end. For a new user the test first creates a saved
 * practise plan, one alarm, a day in each of four practise tables, a recent race and a server
 * session, and checks that they exist. It then confirms the logout dialog and checks that each is
 * gone, that a JPush log line reports the alias cleared, and that LoginActivity starts while the
 * settings screen finishes.
 */
package com.jalvelix.healthclub.actvities;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.jalvelix.healthclub.BaseApplication;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.TestBackend;
import com.jalvelix.healthclub.dao.DaoSession;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.model.Race;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.model.UserExerciseDaily;
import com.jalvelix.healthclub.util.AlarmScheduler;
import com.jalvelix.healthclub.util.GsonUtils;
import com.jalvelix.healthclub.util.PractiseRecord;
import com.jalvelix.healthclub.util.RecentRaceStore;
import com.jalvelix.healthclub.util.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log out: confirm, then alarms, alias, server session and local data (the four practise tables, stored plan and race) are gone. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /**
     * One day with one section, one action and one video resource, written in the lenient form
     * Gson's fromJson accepts (single quotes, unquoted names); saving it puts a row in each of the
     * four practise tables.
     */
    private static final String DAY = "{id:'d9', exerciseDate:'2097-07-01', userId:'u9', userExercisePlanId:'p9',"
            + " userExerciseSectionList:[{id:'s9', indexOfDay:1, userExerciseDailyId:'d9', userActionLibraryList:["
            + "  {id:'a9', actionId:'lib9', actionType:'PRACTICE', userExerciseSectionId:'s9',"
            + "   resourceList:[{name:'jump.mp4', type:'VIDEO', indexOf:1}]}]}]}";

    @Test
    public void confirmedLogoutCancelsAlarmsEndsTheSessionWipesDataAndShowsLogin() throws Exception {
        // AsyncTask work runs inline on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        User user = TestBackend.loginNewUser();
        long id = Long.parseLong(user.getId());
        // Tomorrow as yyyy-MM-dd: now plus 86,400,000 ms, which is 24 hours.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        ExercisePlan plan = GsonUtils.fromJson3("{\"id\":\"p1\",\"userExerciseDailyList\":[{\"id\":\"d1\",\"exerciseDate\":\""
                + tomorrow + "\",\"isRest\":false,\"isAbsence\":false}]}", ExercisePlan.class);
        PractiseRecord.savePractisePlan(plan);
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // An alarm keyed by tomorrow's date plus "@1" and due 24 hours from now; exactly one must
        // be scheduled before logout.
        AlarmScheduler.scheduleAlarmMillis(screen, tomorrow + "@1", System.currentTimeMillis() + 86400000L);
        AlarmManager alarms = (AlarmManager) screen.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        new Gson().fromJson(DAY, UserExerciseDaily.class).saveToDatabase();
        RecentRaceStore.saveRecentRace(new Gson().fromJson("{id:'r9'}", Race.class));
        DaoSession db = BaseApplication.daoSession;
        // All four tables must hold rows before logout, so the zero counts afterwards show that
        // the logout deleted them.
        assertTrue(db.getDailyPractiseDao().count() > 0 && db.getPractiseSectionDao().count() > 0
                && db.getPractiseActionDao().count() > 0 && db.getActionResourceDao().count() > 0);
        assertTrue(TestBackend.server().state().sessions.containsValue(id));

        // Logout asks for confirmation; the dialog's positive button carries it out.
        screen.findViewById(R.id.btn_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.positiveButton).performClick();
        // Runs work posted to the main looper so the posted logout steps finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        boolean aliasCleared = false;
        // |= keeps the flag true once any JPush log line reads exactly "alias cleared".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPush")) aliasCleared |= item.msg.equals("alias cleared");
        assertTrue(aliasCleared);
        assertFalse(TestBackend.server().state().sessions.containsValue(id));
        assertNull(UserSession.getCurrentUser());
        assertNull(PractiseRecord.getPractisePlan());
        assertNull(RecentRaceStore.getRecentRace());
        assertEquals(0, db.getDailyPractiseDao().count());
        assertEquals(0, db.getPractiseSectionDao().count());
        assertEquals(0, db.getPractiseActionDao().count());
        assertEquals(0, db.getActionResourceDao().count());
        assertFalse(confirm.isShowing());
        assertTrue(screen.isFinishing());
        // Login is the next activity started, while the settings screen itself is finishing.
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
