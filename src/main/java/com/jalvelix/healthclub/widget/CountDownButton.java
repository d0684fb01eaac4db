/*
 * Button that, when startCountDown is called, disables itself and starts a ButtonCountDownTimer
 * built over it from a duration and tick interval given in seconds. Its labels come from XML
 * attributes with fallbacks: a resting text shown at once and a countdown format kept in
 * countdownText, both package-visible like the counting flag.
 */
package com.jalvelix.healthclub.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import com.jalvelix.healthclub.R;

public class CountDownButton extends Button {


    private ButtonCountDownTimer timer;

    String text;
    String countdownText;
    boolean counting;
    public CountDownButton(Context context) {
        super(context);
        // This constructor reads no attributes, so text stays null here and countdownText takes
        // the default format. The timer defaults to 60 s in 1 s steps.
        countdownText = "%ds 重新获取";
        createTimer( 60,1);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public CountDownButton(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * Reads the styled attributes, falling back when a string is missing or empty, then builds the
     * timer. recycle sits in finally so the TypedArray is released even if a read throws.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.CountDownButton);
        try {
            text = attributes.getString(R.styleable.CountDownButton_buttonText);
            if (TextUtils.isEmpty(text)) {
                text = "获取验证码";
            }
            setText(text);
            countdownText = attributes.getString(R.styleable.CountDownButton_buttonCountDownText);
            if(TextUtils.isEmpty(countdownText))
            {
                countdownText = "%ds 重新获取";
            }
            // Both integers are whole seconds despite the attribute name, because createTimer
            // multiplies them by 1000. The defaults 60 and 1 give a 60000 ms run with 1000 ms
            // ticks.
            int millisInFuture = attributes.getInteger(
                    R.styleable.CountDownButton_millisInFuture,
                    60);
            int countDownInterval = attributes.getInteger(
                    R.styleable.CountDownButton_countDownInterval,
                    1);
            createTimer(millisInFuture,countDownInterval);
        } finally {
            attributes.recycle();
        }
    }

    private void createTimer(int millisInFuture, int countDownInteval) {
        timer = new ButtonCountDownTimer(this, millisInFuture * 1000,
                countDownInteval * 1000);
    }

    /**
     * The button is disabled before the timer starts, so it can't be clicked to start another run
     * mid-count.
     */
    public void startCountDown() {
        setEnabled(false);
        timer.start();
        counting = true;
    }

    public boolean isCounting() {
        return counting;
    }
}
