/*
 * Runnable that sets MainActivity's back-press counter to 0 when run, so counting starts again.
 */
package com.jalvelix.healthclub.actvities;

class ResetCounterRunnable implements Runnable {

    final MainActivity activity;

    ResetCounterRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        activity.backPressCount = 0;
    }
}
