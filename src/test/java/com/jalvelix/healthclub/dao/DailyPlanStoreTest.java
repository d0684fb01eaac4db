/*
 * Saves one exercise day, parsed from JSON by Gson, through saveToDatabase, then reads the rows
 * back to see where each field landed. The first test queries the day, its sections, its practice
 * actions and one action's resources through the DAO query builders on a separate session. Sorting
 * by the stored index must put back the order that the JSON scrambles. The second test reads the
 * day's flag columns with raw SQL, so booleans and a missing flag are seen as SQLite stores them.
 */
package com.jalvelix.healthclub.dao;

import android.database.Cursor;

import com.google.gson.Gson;
import com.jalvelix.healthclub.BaseApplication;
import com.jalvelix.healthclub.model.UserExerciseDaily;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DailyPlanStoreTest {

    // A day as the server sends it: two sections (given out of order), the first with three actions
    // (one of them a TEACH action, given out of order) and resources on one action.
    private static final String DAY = "{id:'d1', exerciseDate:'2026-12-16', isAbsence:true, isComplete:false,"
            + " userId:'u1', userExercisePlanId:'p1', totalActionCount:5, totalCostTime:600.5,"
            + " totalCostCalorie:120.25, indexOfPlan:3, userExerciseSectionList:["
            + "  {id:'s2', indexOfDay:2, userExerciseDailyId:'d1', userActionLibraryList:[]},"
            + "  {id:'s1', indexOfDay:1, isComplete:false, userId:'u1', userExercisePlanId:'p1',"
            + "   userExerciseDailyId:'d1', totalActionCount:3, totalCostTime:300, totalCostCalorie:60,"
            + "   userActionLibraryList:["
            + "    {id:'a2', actionId:'lib2', actionType:'PRACTICE', actionName:'Squat', indexOfSection:2,"
            + "     userExerciseSectionId:'s1', times:12, frequency:3, duration:2.5, measureType:'TIMES',"
            + "     resourceList:[{name:'squat.mp3', type:'SOUND', indexOf:2}, {name:'squat.mp4', type:'VIDEO', indexOf:1}]},"
            + "    {id:'a1', actionId:'lib1', actionType:'PRACTICE', actionName:'Jump', indexOfSection:1, frequency:1.5,"
            + "     userExerciseSectionId:'s1'},"
            + "    {id:'a0', actionId:'lib0', actionType:'TEACH', actionName:'Intro', indexOfSection:0,"
            + "     userExerciseSectionId:'s1'}]}]}";

    @Test
    public void savedDayReadsBackWithSectionsActionsAndResources() {
        // saveToDatabase writes the day, its sections, actions and resources into the database
        // behind BaseApplication.daoSession.
        new Gson().fromJson(DAY, UserExerciseDaily.class).saveToDatabase();
        // A session of its own, so rows come from the database and not from the saving session's cache.
        DaoSession session = new DaoMaster(BaseApplication.daoSession.getDatabase()).newSession();

        DailyPractise day = session.getDailyPractiseDao().queryBuilder()
                .where(DailyPractiseDao.Properties.userIdProperty.eq("u1"),
                        DailyPractiseDao.Properties.exerciseDateProperty.eq("2026-12-16"))
                .unique();
        assertEquals("d1", day.getId());
        assertEquals("p1", day.getUserExercisePlanId());
        assertEquals(Integer.valueOf(5), day.getTotalActionCount());
        assertEquals(600.5, day.getTotalCostTime(), 0);
        assertEquals(120.25, day.getTotalCostCalorie(), 0);
        assertEquals(Integer.valueOf(3), day.getIndexOfPlan());

        // Ordering by IndexOfDay puts s1 (index 1) before s2 (index 2), although the JSON lists s2
        // first.
        List<SessionEntity> sections = session.getPractiseSectionDao().queryBuilder()
                .where(PractiseSectionDao.Properties.UserExerciseDailyId.eq("d1"))
                .orderAsc(PractiseSectionDao.Properties.IndexOfDay).list();
        assertEquals(2, sections.size());
        SessionEntity first = sections.get(0);
        // The section's fields land in columns named otherwise: id in Name, indexOfDay in Steps,
        // userId in Type, plan id in Note, totalActionCount 3 in Duration, totalCostTime 300 in
        // Weight and totalCostCalorie 60 in Height.
        assertEquals("s1", first.getName());
        assertEquals(Integer.valueOf(1), first.getSteps());
        assertEquals(Boolean.FALSE, first.getFinished());
        assertEquals("u1", first.getType());
        assertEquals("p1", first.getNote());
        assertEquals(Integer.valueOf(3), first.getDuration());
        assertEquals(300.0, first.getWeight(), 0);
        assertEquals(60.0, first.getHeight(), 0);
        assertEquals(Integer.valueOf(3), first.getHeartRate());
        assertEquals("Squat", first.getMood());
        assertEquals(Integer.valueOf(0), first.getCalories());
        assertEquals("s2", sections.get(1).getName());
        // s2 has no actions and no totalActionCount, and its HeartRate column reads 0.
        assertEquals(Integer.valueOf(0), sections.get(1).getHeartRate());

        // The section list's query: practice actions of the section, in their order.
        List<RecordEntity> actions = session.getPractiseActionDao().queryBuilder()
                .where(PractiseActionDao.Properties.UserExerciseSectionId.eq("s1"),
                        PractiseActionDao.Properties.ActionType.eq("PRACTICE"))
                .orderAsc(PractiseActionDao.Properties.IndexOfSection).list();
        // The TEACH action a0 is filtered out, leaving two, and the index order puts a1 (index 1)
        // before a2 (index 2).
        assertEquals(2, actions.size());
        assertEquals("a1", actions.get(0).getCode());
        // frequency is stored times 1000: a1's 1.5 becomes 1500, and a2's frequency 3 and duration
        // 2.5 below become 3000 and 2500.
        assertEquals(Long.valueOf(1500), actions.get(0).getCreatedAt());
        RecordEntity squat = actions.get(1);
        assertEquals("a2", squat.getCode());
        assertEquals("lib2", squat.getTitle());
        assertEquals("Squat", squat.getImageUrl());
        // Count holds indexOfSection 2 and Status holds times 12.
        assertEquals(Integer.valueOf(2), squat.getCount());
        assertEquals(Integer.valueOf(12), squat.getStatus());
        assertEquals(Long.valueOf(3000), squat.getCreatedAt());
        assertEquals(Long.valueOf(2500), squat.getUpdatedAt());
        assertEquals("TIMES", squat.getEmail());
        assertEquals(Boolean.FALSE, squat.getEnabled());

        List<ActionResource> resources = session.getActionResourceDao().queryBuilder()
                .where(ActionResourceDao.Properties.actionId.eq("a2"))
                .orderAsc(ActionResourceDao.Properties.indexOf).list();
        // Sorting on indexOf puts the VIDEO resource (1) before the SOUND one (2), the reverse of
        // the JSON. The name lands in Url and the type in LocalPath.
        assertEquals(2, resources.size());
        assertEquals("squat.mp4", resources.get(0).getUrl());
        assertEquals("VIDEO", resources.get(0).getLocalPath());
        assertEquals("squat.mp3", resources.get(1).getUrl());
        assertEquals(Integer.valueOf(2), resources.get(1).getSortOrder());
    }

    @Test
    public void eachDayFlagLandsInItsOwnColumn() {
        new Gson().fromJson(DAY, UserExerciseDaily.class).saveToDatabase();
        // Booleans are stored as integers, so isAbsence true reads 1 and isComplete false reads 0.
        // IS_REST is null because the JSON has no isRest.
        Cursor cursor = BaseApplication.daoSession.getDatabase().rawQuery(
                "SELECT IS_ABSENCE, IS_COMPLETE, IS_REST, INDEX_OF_PLAN, EXERCISE_DATE FROM DAILY_PRACTISE WHERE ID = ?",
                new String[]{"d1"});
        try {
            assertTrue(cursor.moveToFirst());
            assertEquals(1, cursor.getInt(0));
            assertEquals(0, cursor.getInt(1));
            assertTrue(cursor.isNull(2));
            assertEquals(3, cursor.getInt(3));
            assertEquals("2026-12-16", cursor.getString(4));
            // Exactly one row must exist for id d1.
            assertFalse(cursor.moveToNext());
        } finally {
            // The cursor is closed even when an assertion fails.
            cursor.close();
        }
    }
}
