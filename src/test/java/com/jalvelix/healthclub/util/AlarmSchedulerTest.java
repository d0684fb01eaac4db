/*
 * Tests AlarmScheduler against the shadow AlarmManager: setting an alarm for a day, stage and time
 * of day, firing it into PractiseAlarm, and cancelling by name. An alarm's name is its day, an "@"
 * and a stage number, and it goes into the PendingIntent as the action. Cancelled names are
 * remembered, so each test uses days of its own. A time already past is not set, and cancelling a
 * plan drops stages 1 to 4 of its practice days only, leaving rest days' alarms in place.
 */
package com.jalvelix.healthclub.util;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.jalvelix.healthclub.model.UserExerciseDaily;
import com.jalvelix.healthclub.receivers.PractiseAlarm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {
    private Application app;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Builds a plan day with only the date, the rest flag and a false absence flag set.
     */
    private static UserExerciseDaily day(String date, boolean rest) {
        UserExerciseDaily daily = new UserExerciseDaily();
        daily.setExerciseDate(date);
        daily.setRest(rest);
        daily.setAbsence(false);
        return daily;
    }

    @Test
    public void practiseAlarmFiresPractiseAlarmAtItsDayAndTimeAndIsCancelledByName() {
        // Names and the cancelled flags outlive a test, so each test has days of its own.
        String day = "2097-05-20";
        // Scheduling on a date uses stage 1, so the alarm's name is the day followed by "@1".
        AlarmScheduler.scheduleAlarmOnDate(app, day, "07:30");

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The expected trigger time is the parsed day with the hour set to 7 and the minute to 30,
        // as an RTC_WAKEUP alarm.
        Calendar at = Calendar.getInstance();
        at.setTime(DateUtils2.parseDate(day));
        at.set(Calendar.HOUR_OF_DAY, 7);
        at.set(Calendar.MINUTE, 30);
        assertEquals(at.getTimeInMillis(), alarm.triggerAtTime);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(PractiseAlarm.class.getName(), fired.getComponent().getClassName());
        assertEquals(day + "@1", fired.getAction());

        // The receiver opens the reminder, which reads the stage back from the name.
        new PractiseAlarm().onReceive(app, fired);
        Intent remind = shadowOf(app).getNextStartedActivity();
        assertEquals("com.jalvelix.healthclub.actvities.RemindActivity", remind.getComponent().getClassName());
        assertEquals(1, Integer.parseInt(remind.getAction().split("@")[1]));

        // Cancelling by name removes the alarm and marks the name cancelled, so scheduling it
        // again sets nothing.
        AlarmScheduler.cancelAlarm(app, day + "@1");
        assertNull(alarms.getNextScheduledAlarm());
        // A cancelled name is not set again.
        AlarmScheduler.scheduleAlarmOnDate(app, day, "07:30");
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void timeOfDayAlreadyPastIsNotScheduled() {
        // Midnight today has already passed, so scheduleAlarmAt sets no alarm.
        AlarmScheduler.scheduleAlarmAt(app, DateUtils2.getTodayStart() + "@2", "00:00");
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void planAlarmsAreCancelledForAllFourStagesOfPractiseDaysOnly() {
        String practiseDay = "2097-06-01";
        String restDay = "2097-06-02";
        // One hour from now, plus the stage number, gives the practice day's four alarms distinct
        // times.
        long later = System.currentTimeMillis() + 3600000L;
        for (int step = 1; step <= 4; step++) {
            AlarmScheduler.scheduleAlarmMillis(app, practiseDay + "@" + step, later + step);
        }
        AlarmScheduler.scheduleAlarmMillis(app, restDay + "@1", later);

        // The practice day loses all four of its stages. The rest day is skipped, so its @1 alarm
        // is the only one left.
        AlarmScheduler.cancelExerciseAlarms(app, Arrays.asList(day(practiseDay, false), day(restDay, true)));

        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(restDay + "@1", shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent().getAction());
    }
}
