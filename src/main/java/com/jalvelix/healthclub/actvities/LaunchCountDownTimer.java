/*
 * Splash timer for LauncherActivity: ticks are ignored, and when the full duration has passed it
 * opens the login screen and closes the launcher.
 */
package com.jalvelix.healthclub.actvities;

import android.os.CountDownTimer;

class LaunchCountDownTimer extends CountDownTimer  {

    final LauncherActivity activity;
    LaunchCountDownTimer(LauncherActivity launcherActivity,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = launcherActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // Finishing right after starting LoginActivity removes the launcher from the back stack,
        // so pressing Back on the login screen does not return to it.
        LoginActivity.start(activity);
        activity.finish();
    }
}
