/*
 * Checks the practice reminder path under Robolectric. AlarmScheduler registers an alarm whose
 * intent action is the alarm name. PractiseAlarm turns that intent into a RemindActivity start,
 * and the reminder then either opens the practice stage or schedules the same name again later.
 * fire links the steps: it takes the scheduled PendingIntent's saved intent, passes it to the
 * receiver and builds the activity that was started.
 */
package com.jalvelix.healthclub.actvities;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.receivers.PractiseAlarm;
import com.jalvelix.healthclub.util.AlarmScheduler;
import com.jalvelix.healthclub.util.DateUtils2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import static com.jalvelix.healthclub.TestBackend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemindTest {
    private Application app;
    /**
     * Shadow of the system AlarmManager; getNextScheduledAlarm returns the alarm that will trigger
     * next.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        // Every media source reports a 1000 ms length and no prepare delay, so the alarm player
        // can prepare and start playing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The alarm fired for a stage: PractiseAlarm opens RemindActivity with the alarm's name. */
    private RemindActivity fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        new PractiseAlarm().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        Intent remind = shadowOf(app).getNextStartedActivity();
        assertEquals(RemindActivity.class.getName(), remind.getComponent().getClassName());
        return Robolectric.buildActivity(RemindActivity.class, remind).setup().get();
    }

    @Test
    public void alarmNameRoundTripsToTheStageItOpens() {
        // The name is today's start joined to the stage number by @; the 3 after @ becomes alarmId
        // and the SECTION extra.
        String name = DateUtils2.getTodayStart() + "@3";
        AlarmScheduler.scheduleAlarmAt(app, name, "23:59");

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(name, shadowOf(alarm.operation).getSavedIntent().getAction());
        RemindActivity remind = fire(alarm);
        assertEquals(3, remind.alarmId);

        click(remind.findViewById(R.id.btn_go));
        Intent practise = shadowOf(remind).getNextStartedActivity();
        assertEquals(PractiseActivity.class.getName(), practise.getComponent().getClassName());
        assertEquals(3, practise.getIntExtra("SECTION", 0));
        assertTrue(remind.isFinishing());
    }

    @Test
    public void reminderPlaysTheAlarmAndLaterSetsItAgainHalfAnHourOn() {
        String name = DateUtils2.getTodayStart() + "@2";
        // Scheduled one second ahead, so it is the next alarm for fire to take.
        AlarmScheduler.scheduleAlarmMillis(app, name, System.currentTimeMillis() + 1000);
        RemindActivity remind = fire(alarms.getNextScheduledAlarm());
        assertTrue(remind.alarmPlayer.isPlaying());

        long before = System.currentTimeMillis();
        click(remind.findViewById(R.id.btn_delay));

        ShadowAlarmManager.ScheduledAlarm again = alarms.getNextScheduledAlarm();
        assertEquals(name, shadowOf(again.operation).getSavedIntent().getAction());
        long delay = again.triggerAtTime - before;
        // The snooze is half an hour, 1,800,000 ms, measured from just before the click; the
        // window allows 1 s early and 5 s late.
        assertTrue("delay " + delay, delay >= 30 * 60 * 1000 - 1000 && delay <= 30 * 60 * 1000 + 5000);
        assertTrue(remind.isFinishing());
    }
}
