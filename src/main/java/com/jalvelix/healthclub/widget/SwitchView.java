/*
 * An on/off switch drawn as a rounded track with a white knob, with state 1 for off and 4 for on.
 * A click does not flip the state itself. performClick asks the listener, and the new state
 * arrives either through toggleSwitch, which posts it to be applied 300 ms later, or at once
 * through setOpened.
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
 * iOS-style on/off switch. State 4 is on, 1 is off. A tap asks the listener to switch on or off;
 * the listener confirms the new state with toggleSwitch (the default listener does so at once).
 */
public class SwitchView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Only 4 counts as on in isOpened; any other value is drawn as off.
     */
    private int state = 1;
    private SwitchListener listener = new SwitchViewListener(this);

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnStateChangedListener(SwitchListener listener) {
        this.listener = listener;
    }

    public boolean isOpened() {
        return state == 4;
    }

    public void setOpened(boolean opened) {
        setState(opened ? 4 : 1);
    }

    void setState(int state) {
        this.state = state;
        invalidate();
    }

    /** Applies the state after the tap animation delay. */
    public void toggleSwitch(boolean opened) {
        // Each call posts a separate delayed task, and nothing cancels a task posted earlier.
        postDelayed(new SwitchDelayedTask(this, opened), 300);
    }

    @Override
    public boolean performClick() {
        // super.performClick runs any OnClickListener first. The listener is then asked for the
        // opposite of the current state.
        boolean handled = super.performClick();
        if (isOpened()) {
            listener.onSwitchOff(this);
        } else {
            listener.onSwitchOn(this);
        }
        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 52x32 dp scaled by density, so density 2 asks for 104x64 pixels.
        // resolveSize lets an exact parent size, or a smaller maximum, win.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec), resolveSize((int) (32 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The knob's radius is half the height minus 2 pixels. It is centred one radius from the
        // left end when off and from the right end when on.
        float h = getHeight(), w = getWidth(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(isOpened() ? 0xFF4EBB7F : 0xFFE3E3E3);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(isOpened() ? w - r : r, r, r - 2, paint);
    }
}
