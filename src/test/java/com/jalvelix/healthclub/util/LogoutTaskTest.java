package com.jalvelix.healthclub.util;

import android.content.Intent;

import com.google.gson.Gson;
import com.jalvelix.healthclub.BaseApplication;
import com.jalvelix.healthclub.TestBackend;
import com.jalvelix.healthclub.actvities.LoginActivity;
import com.jalvelix.healthclub.actvities.SettingActivity;
import com.jalvelix.healthclub.dao.DaoSession;
import com.jalvelix.healthclub.model.ExercisePlan;
import com.jalvelix.healthclub.model.Race;
import com.jalvelix.healthclub.model.UserExerciseDaily;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoutTaskTest {

    private static final String DAY = "{id:'d9', exerciseDate:'2097-07-01', userId:'u9', userExercisePlanId:'p9',"
            + " userExerciseSectionList:[{id:'s9', indexOfDay:1, userExerciseDailyId:'d9', userActionLibraryList:["
            + "  {id:'a9', actionId:'lib9', actionType:'PRACTICE', userExerciseSectionId:'s9',"
            + "   resourceList:[{name:'jump.mp4', type:'VIDEO', indexOf:1}]}]}]}";

    @Test
    public void logoutWipesTheFourTablesTheSessionTheStoredPlanAndRaceAndOpensLogin() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TestBackend.loginNewUser();
        new Gson().fromJson(DAY, UserExerciseDaily.class).saveToDatabase();
        PractiseRecord.savePractisePlan(new Gson().fromJson("{id:'p9'}", ExercisePlan.class));
        RecentRaceStore.saveRecentRace(new Gson().fromJson("{id:'r9'}", Race.class));
        DaoSession db = BaseApplication.daoSession;
        assertTrue(db.getDailyPractiseDao().count() > 0 && db.getPractiseSectionDao().count() > 0
                && db.getPractiseActionDao().count() > 0 && db.getActionResourceDao().count() > 0);
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();

        UserSession.refreshUserData(screen);

        assertEquals(0, db.getDailyPractiseDao().count());
        assertEquals(0, db.getPractiseSectionDao().count());
        assertEquals(0, db.getPractiseActionDao().count());
        assertEquals(0, db.getActionResourceDao().count());
        assertNull(UserSession.getCurrentUser());
        assertNull(PractiseRecord.getPractisePlan());
        assertNull(RecentRaceStore.getRecentRace());
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
