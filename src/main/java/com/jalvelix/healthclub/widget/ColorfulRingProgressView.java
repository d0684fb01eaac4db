/*
 * Draws a full grey ring, then an orange arc over it whose sweep is percent of 360 degrees,
 * starting at the top (-90 degrees) and running clockwise. setPercent only stores the value and
 * redraws, passing values outside 0..100 on unchanged.
 */
package com.jalvelix.healthclub.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top to the given percent (0..100).
 */
public class ColorfulRingProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side, and the oval is inset by one stroke. Example:
        // 100x100 gives stroke 10 and an oval from 10 to 90, and 25 percent sweeps 90 degrees.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(0xff, 0x79, 0x1d));
        canvas.drawArc(oval, -90, 360 * percent / 100f, false, paint);
    }
}
