/*
 * Looping loader of five circles in a row, where a smaller lead circle sweeps past the others and
 * stretches a gooey bridge to any it comes near. The lead's x is travelWidth times progress.
 * onDraw draws the lead, then calls drawMetaball for each other circle, which swells that circle
 * and joins it to the lead with a Bezier path. A MetaballAnimation is started on attach or when
 * shown, and cleared on detach or when hidden.
 */
package com.jalvelix.healthclub.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;

import com.jalvelix.healthclub.R;

import java.util.ArrayList;

public class MetaballView extends View {

    private Paint paint = new Paint();
    private float stretchLimit = 4.0f;
    private float ballRadius = 12.0f;
    private final int ballCount = 5;
    private final int ballSpacing = 22;
    private final float viscosity = 0.4f;

    /**
     * Each blob's values holds its centre x and y, and its speed is used as its drawn radius.
     */
    private ArrayList<MetaballBlob> balls;
    private float travelWidth;
    private MetaballBlob leadBall;

    private MetaballAnimation animator;

    float progress;


    /**
     * Mode 0 draws circles and bridges as outlines, and any other value fills them.
     */
    public void setPaintMode(int mode){
        paint.setStyle(mode == 0 ? Paint.Style.STROKE : Paint.Style.FILL);
        invalidate();
    }

    public MetaballView(Context context) {
        super(context);

        balls = new ArrayList<>();
        initBalls();
    }

    public MetaballView(Context context, AttributeSet attrs) {
        super(context, attrs);

        balls = new ArrayList<>();
        initBalls();
    }

    public MetaballView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        balls = new ArrayList<>();
        initBalls();
    }

    private void initBalls() {
        paint.setColor(getResources().getColor(R.color.primary_color));

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        // The lead gets radius 12 / 4 * 3 = 9 and starts at x 34. The loop puts the others at x
        // 46, 92, 138 and 184 with radius 12, all at y 16.8, and travelWidth becomes 5 * 46 = 230.
        MetaballBlob ball = new MetaballBlob(this);
        ball.values = new float[] { ballRadius + ballSpacing, ballRadius * 1.4f };
        ball.speed = ballRadius / 4 * 3;
        balls.add(ball);

        for (int i = 1; i < ballCount; i++) {
            ball = new MetaballBlob(this);
            ball.values = new float[] { i * (ballRadius * 2 + ballSpacing), ballRadius * 1.4f };
            ball.speed = ballRadius;
            balls.add(ball);
        }

        travelWidth = ballCount * (ballRadius * 2 + ballSpacing);
    }

    private float[] polarPoint(float angle, float length) {
        float[] point = {(float) (Math.cos(angle) * length), (float) (Math.sin(angle) * length)};
        return point;
    }

    /**
     * index2 selects the lead as ball1 and index1 selects a fixed blob as ball2. The fixed blob is
     * drawn here, which is why onDraw draws only the lead.
     */
    private void drawMetaball(Canvas canvas, int index1, int index2, float separation, float stretchRatio, float separationDistance){
        MetaballBlob ball1 = balls.get(index2);
        MetaballBlob ball2 = balls.get(index1);

        RectF rect1 = new RectF();
        rect1.left = ball1.values[0] - ball1.speed;
        rect1.top = ball1.values[1] - ball1.speed;
        rect1.right = rect1.left + ball1.speed * 2;
        rect1.bottom = rect1.top + ball1.speed * 2;

        RectF rect2 = new RectF();
        rect2.left = ball2.values[0] - ball2.speed;
        rect2.top = ball2.values[1] - ball2.speed;
        rect2.right = rect2.left + ball2.speed * 2;
        rect2.bottom = rect2.top + ball2.speed * 2;

        float[] c1 = new float[] { rect1.centerX(), rect1.centerY() };
        float[] c2 = new float[] { rect2.centerX(), rect2.centerY() };
        float d = distance(c1, c2);
        float r1 = rect1.width() / 2;
        float r2 = rect2.width() / 2;

        if (d > separationDistance)  {
            canvas.drawCircle(rect2.centerX(), rect2.centerY(), ball2.speed, paint);
        } else {
            // Within separationDistance the fixed circle swells as the lead nears. With viscosity
            // 0.4 and a range of 48, r2 is 12 at d = 48, 14.4 at d = 24 and 16.8 at d = 0.
            float r1Scale = 1.0f - viscosity * (1.0f - d / separationDistance);
            r2 *= 1.0f + viscosity * (1.0f - d / separationDistance);
            canvas.drawCircle(rect2.centerX(), rect2.centerY(), r2, paint);
        }

        // No bridge is drawn when a radius is zero, the circles are out of range, or one circle
        // lies inside the other. This also keeps (r1 - r2) / d inside the range acos needs for t1.
        if (r1 == 0 || r2 == 0 || d > separationDistance || d <= Math.abs(r1 - r2)) {
            return;
        }
        float a1;
        float a2;
        // For overlapping circles the law of cosines gives a1 and a2, the angles at each centre
        // between the centre line and the crossing points. When the circles are apart, both are
        // zero.
        if (d < r1 + r2) {
            a1 = (float) Math.acos((r1*r1 + d*d - r2*r2) / (2*r1*d));
            a2 = (float) Math.acos((r2*r2 + d*d - r1*r1) / (2*r2*d));
        } else {
            a1 = a2 = 0;
        }

        float[] v = new float[] { c2[0] - c1[0], c2[1] - c1[1] };
        float t = (float) Math.atan2(v[1], v[0]);
        // t1 is the angle where the outer common tangent touches the circles. Each anchor u1 to u4
        // is blended from the crossing angle toward it by separation (0.6 here), one pair on each
        // side of the centre line t.
        float t1 = (float) Math.acos((r1 - r2) / d);
        float u1 = (float) (t + a1 + (t1 - a1) * separation);
        float u2 = (float) (t - a1 - (t1 - a1) * separation);
        float u3 = (float) (t + Math.PI - a2 - (Math.PI - a2 - t1) * separation);
        float u4 = (float) (t - Math.PI + a2 + (Math.PI - a2 - t1) * separation);

        float[] p1 = polarPoint(u1, r1);
        float[] p2 = polarPoint(u2, r1);
        float[] p3 = polarPoint(u3, r2);
        float[] p4 = polarPoint(u4, r2);

        float[] o1 = new float[] { p1[0] + c1[0], p1[1] + c1[1] };
        float[] o2 = new float[] { p2[0] + c1[0], p2[1] + c1[1] };
        float[] o3 = new float[] { p3[0] + c2[0], p3[1] + c2[1] };
        float[] o4 = new float[] { p4[0] + c2[0], p4[1] + c2[1] };

        // Handle length scales with the radii. t2 is capped at separation * stretchRatio = 2.4 and
        // at the anchor gap over r1 + r2, and d2 damps it further while d is under half of r1 +
        // r2.
        float t2 = Math.min(separation * stretchRatio, vectorLength(new float[] { o1[0] - o3[0], o1[1] - o3[1] })
                / (r1 + r2));

        float d2 = Math.min(1, d / (r1 + r2) * 2) * t2;

        float l1 = r1 * d2;
        float l2 = r2 * d2;

        // Handles lie perpendicular to each anchor's radius. The curves o1 to o3 and o4 to o2,
        // joined by straight edges, form the neck, which is filled with the same paint as the
        // circles.
        float[] h1 = polarPoint(u1 - (float) Math.PI / 2, l1);
        float[] h2 = polarPoint(u3 + (float) Math.PI / 2, l2);
        float[] h3 = polarPoint(u4 - (float) Math.PI / 2, l2);
        float[] h4 = polarPoint(u2 + (float) Math.PI / 2, l1);
        Path path = new Path();
        path.moveTo(o1[0], o1[1]);
        path.cubicTo(o1[0] + h1[0], o1[1] + h1[1], o3[0] + h2[0], o3[1]
                + h2[1], o3[0], o3[1]);
        path.lineTo(o4[0], o4[1]);
        path.cubicTo(o4[0] + h3[0], o4[1] + h3[1], o2[0] + h4[0], o2[1]
                + h4[1], o2[0], o2[1]);
        path.lineTo(o1[0], o1[1]);
        path.close();
        canvas.drawPath(path, paint);
    }

    private float vectorLength(float[] vector) {
        return (float) Math.sqrt(vector[0] * vector[0] + vector[1] * vector[1]);
    }

    private float distance(float[] pt1, float[] pt2) {
        float dX = pt1[0] - pt2[0];
        float dY = pt1[1] - pt2[1];
        return (float) Math.sqrt(dX * dX + dY * dY);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        leadBall = balls.get(0);
        // progress from 0 to 1 maps the lead across 0 to 230 px. The rect only recovers the lead's
        // centre and radius.
        leadBall.values[0] = travelWidth * progress;
        RectF rect1 = new RectF();
        rect1.left = leadBall.values[0] - leadBall.speed;
        rect1.top = leadBall.values[1] - leadBall.speed;
        rect1.right = rect1.left + leadBall.speed * 2;
        rect1.bottom = rect1.top + leadBall.speed * 2;
        canvas.drawCircle(rect1.centerX(), rect1.centerY(), leadBall.speed, paint);
        // Draw other balls
        int drawIndex;
        int combinedLength = balls.size();
        for (drawIndex = 1; drawIndex < combinedLength; drawIndex++) {
            drawMetaball(canvas, drawIndex, 0, 0.6f, stretchLimit, 4*ballRadius);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wrap-content size is 5 * (24 + 22) = 230 by (int) 33.6 = 33 px. resolveSizeAndState
        // keeps it unless the spec sets or caps the size.
        int width = (int) (ballCount * (ballRadius * 2 + ballSpacing));//没有设的情况下所占的宽度
        int height = (int) (ballRadius * 2 * 1.4f);//没设的情况下所占的高度

        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0),
                resolveSizeAndState(height, heightMeasureSpec, 0));
    }

    private void stopSweep() {
        clearAnimation();
        postInvalidate();
    }

    private void beginSweep() {

        // A new animation is made on every call, and startAnimation replaces any running one on
        // this view. INFINITE with REVERSE plays it forward and back without end, each pass 2500
        // ms with easing at both ends.
        animator = new MetaballAnimation(this);
        animator.setDuration(2500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatCount(Animation.INFINITE);
        animator.setRepeatMode(Animation.REVERSE);
        startAnimation(animator);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == GONE || visibility == INVISIBLE) {
            stopSweep();
        } else {
            beginSweep();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        beginSweep();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopSweep();
        super.onDetachedFromWindow();
    }
}
