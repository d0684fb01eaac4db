/*
 * Animates a colored ring's percent from 0 to 100, and two buttons start or cancel that animation.
 * onCreate must inject views before building the animator, because the animator targets the
 * injected ring view. The activity is its own animator listener and only logs each lifecycle
 * event.
 */
package com.jalvelix.healthclub.actvities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.animation.AccelerateDecelerateInterpolator;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.util.Logger;
import com.jalvelix.healthclub.widget.ColorfulRingProgressView;

public class ColorfulRingProgressActivity extends BaseActivity implements Animator.AnimatorListener {

    private static final String TAG = "ColorfulRingProgressActivity";

    @InjectView(R.id.circle_progress)
    ColorfulRingProgressView circleProgress;

    ObjectAnimator animator;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_colorful_progress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        // ObjectAnimator drives the "percent" property through the target's setPercent(float)
        // setter, so this name must match that setter.
        animator = ObjectAnimator.ofFloat(circleProgress, "percent", 0F, 100F);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(2000L);
        // Ten repeats plus the first run give eleven passes of 2000 ms, about 22 seconds in all
        // unless cancelled.
        animator.setRepeatCount(10);
        animator.addListener(this);
    }

    @OnClick(R.id.btn_start)
    public void startAnimation() {
        animator.start();
    }

    @OnClick(R.id.btn_cancel)
    public void cancelAnimation() {
        // Cancelling reports onAnimationCancel and then onAnimationEnd to the listener methods
        // below.
        animator.cancel();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Logger.debug(TAG, "onAnimationStart");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Logger.debug(TAG, "onAnimationEnd");
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Logger.debug(TAG, "onAnimationCancel");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Logger.debug(TAG, "onAnimationRepeat");
    }
}
