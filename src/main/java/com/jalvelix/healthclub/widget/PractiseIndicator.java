/*
 * ImageView that rotates its image about its centre to point at one of four angles picked by
 * index. setCurrent clamps the index to 0..3, then either animates or jumps. setDegree clamps the
 * angle to 5..180 and stores it less 140, which is the rotation onDraw applies.
 */
package com.jalvelix.healthclub.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

public class PractiseIndicator extends ImageView {
    private int current = 0;
    /**
     * Stored already shifted, so -135 is what setDegree(5) would store.
     */
    private float degree = -135.0f;
    private static final float[] ANGLES = { 5.0f, 55.0f, 120.0f, 180.0f };


    public PractiseIndicator(Context context) {
        super(context);
    }

    public PractiseIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PractiseIndicator(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(degree % 360, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        super.onDraw(canvas);
        canvas.restore();
    }

    public int getCurrent() {
        return current;
    }

    /**
     * setCurrent(2, false) picks 120 and stores -20. Indices -1 and 9 clamp to 0 and 3.
     */
    public void setCurrent(int current, boolean select) {
        this.current = current < 0 ? 0 : current > 3 ? 3 : current;

        if(select) {
            animateTo(ANGLES[this.current]);
        }else {
            this.setDegree(ANGLES[this.current]);
        }
    }
    private void animateTo(float degree){
        // The animator drives the "degree" property through getDegree and setDegree. Adding 140
        // back puts the start in the 5..180 scale that setDegree expects, so the animation begins
        // at the current angle.
        ObjectAnimator valueAnimator = ObjectAnimator.ofFloat(this, "degree", this.getDegree() + 140, degree);
        valueAnimator.setDuration(800);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();

    }

    public float getDegree() {
        return degree;
    }

    public void setDegree(float degree) {
        float realDegree = degree < 5? 5:degree;
        realDegree = realDegree > 180? 180 : realDegree;
        this.degree  = realDegree - 140;
        invalidate();
    }
}
