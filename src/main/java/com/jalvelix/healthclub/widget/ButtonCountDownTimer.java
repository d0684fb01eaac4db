/*
 * Runs the countdown shown on a CountDownButton. Each tick writes the remaining whole seconds into
 * the button's countdownText format string. When the timer finishes, it restores the button's
 * original text, enables the button again and clears its counting flag.
 */
package com.jalvelix.healthclub.widget;

import android.os.CountDownTimer;

class ButtonCountDownTimer extends CountDownTimer {
    final CountDownButton button;

    public ButtonCountDownTimer(CountDownButton button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 2999 ms left shows as 2.
        String newText = String.format(button.countdownText, millisUntilFinished / 1000);
        button.setText(newText);
    }

    @Override
    public void onFinish() {
        button.setText(button.text);
        button.setEnabled(true);
        button.counting = false;
    }
}
