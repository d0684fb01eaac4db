/*
 * Shows an alarm screen over the lock screen, plays a sound once and reads the alarm id from the
 * launching intent's action. The go button closes the screen and opens practice for that id. The
 * delay button closes it and schedules the same id again 30 minutes later.
 */
package com.jalvelix.healthclub.actvities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.util.AlarmScheduler;
import com.jalvelix.healthclub.util.DateUtils2;

import java.util.Calendar;
import java.util.Date;

public class RemindActivity extends BaseActivity implements MediaPlayer.OnPreparedListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_remind;
    }

    long alarmId;

    public MediaPlayer alarmPlayer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags are added before super.onCreate so the screen can wake and appear above
        // the keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);

        String action = getIntent().getAction();
        // The action must hold the id after an "@"; for example, "X@12" gives 12. The key built in
        // delay uses the same form.
        alarmId =Integer.parseInt( action.split("@")[1]);

        alarmPlayer = MediaPlayer.create(this, R.raw.alarmclock);
        if (alarmPlayer != null) {
            alarmPlayer.setLooping(false);
            alarmPlayer.start();
        }
    }

    @OnClick(R.id.btn_go)
    public void goPractise() {
        finish();

        PractiseActivity.start(this, (int) alarmId);
    }

    @OnClick(R.id.btn_delay)
    public void delay() {
        finish();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Example: at 10:00 the alarm is rescheduled for 10:30.
        calendar.add(Calendar.MINUTE, 30);
        AlarmScheduler.scheduleAlarmMillis(this, DateUtils2.getTodayStart()+"@"+alarmId, calendar.getTimeInMillis());
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MediaPlayer.create returns null when the sound can't be loaded, hence this check, as in
        // onCreate.
        if (alarmPlayer != null) {
            alarmPlayer.release();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
