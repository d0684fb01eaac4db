package com.jalvelix.healthclub.actvities;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.jalvelix.healthclub.BaseApplication;
import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.TestBackend;
import com.jalvelix.healthclub.dao.DailyPractise;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.model.User;
import com.jalvelix.healthclub.util.AlarmScheduler;
import com.jalvelix.healthclub.util.GsonUtils;
import com.jalvelix.healthclub.util.PractiseRecord;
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

/** Log out (issue 6, job 4): confirm, then alarms, alias, server session and local data are gone. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void confirmedLogoutCancelsAlarmsEndsTheSessionWipesDataAndShowsLogin() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        User user = TestBackend.loginNewUser();
        long id = Long.parseLong(user.getId());
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        ExercisePlan plan = GsonUtils.fromJson3("{\"id\":\"p1\",\"userExerciseDailyList\":[{\"id\":\"d1\",\"exerciseDate\":\""
                + tomorrow + "\",\"isRest\":false,\"isAbsence\":false}]}", ExercisePlan.class);
        PractiseRecord.savePractisePlan(plan);
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AlarmScheduler.scheduleAlarmMillis(screen, tomorrow + "@1", System.currentTimeMillis() + 86400000L);
        AlarmManager alarms = (AlarmManager) screen.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        DailyPractise day = new DailyPractise();
        day.setId("d1");
        BaseApplication.daoSession.getDailyPractiseDao().insertOrReplace(day);
        assertTrue(TestBackend.server().state().sessions.containsValue(id));

        screen.findViewById(R.id.btn_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.positiveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        boolean aliasCleared = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPush")) aliasCleared |= item.msg.equals("alias cleared");
        assertTrue(aliasCleared);
        assertFalse(TestBackend.server().state().sessions.containsValue(id));
        assertNull(UserSession.getCurrentUser());
        assertNull(PractiseRecord.getPractisePlan());
        assertEquals(0, BaseApplication.daoSession.getDailyPractiseDao().count());
        assertFalse(confirm.isShowing());
        assertTrue(screen.isFinishing());
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
