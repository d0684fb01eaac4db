/*
 * Shows the launch layout and starts a countdown timer built with this activity. The timer is
 * cancelled in onDestroy before the superclass teardown, so the two stay paired for the life of
 * the screen.
 */
package com.jalvelix.healthclub.actvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvelix.healthclub.R;

/**
 * Splash screen; its countdown opens the login screen.
 */
public class LauncherActivity extends BaseActivity {

    private LaunchCountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countDownTimer = new LaunchCountDownTimer(this, 2000, 1000);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling is needed because the timer holds this activity; left running, it could still
        // act after the screen is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LauncherActivity.class));
    }
}
