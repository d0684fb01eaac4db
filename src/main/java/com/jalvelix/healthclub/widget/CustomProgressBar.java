/*
 * Horizontal bar that fills a white rounded track with the primary colour in proportion to
 * current, which is read as a percentage from 0 to 100, and prints that percentage beside the
 * fill. setCurrent stores the value and redraws. onDraw derives the fill width, the label and the
 * text size from the measured size on every pass, so the default 0.5 fills half of one percent and
 * reads "0%".
 */
package com.jalvelix.healthclub.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.jalvelix.healthclub.R;

public class CustomProgressBar  extends View
{
    private float current = 0.5f;

    private Paint progressPaint;
    private Paint backgroundPaint;
    private TextPaint textPaint;
    private float radius = 0.0f;
    private String text;

    public CustomProgressBar(Context context) {
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint = new Paint();
        progressPaint.setColor(getResources().getColor(R.color.primary_color));
        progressPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(getResources().getColor(R.color.white));
        backgroundPaint.setAntiAlias(true);
        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(35);
        text="0%";
    }



    @Override
    protected void onDraw(Canvas canvas) {
        // Text size follows the view at half its height, replacing the 35 set in the constructor.
        // A 400 x 40 bar with current 25 fills 100 px and shows "25%" at size 20.
        textPaint.setTextSize(getMeasuredHeight()/2.0f);
        float obtuse = (float) current * getMeasuredWidth() / 100;
        text = (int)current+"%";
      canvas.drawRoundRect(new RectF(0, 0,+ getMeasuredWidth(),
                        getMeasuredHeight()), radius, radius, backgroundPaint);
        canvas.drawRoundRect(new RectF(0, 0, obtuse, getMeasuredHeight()),
                radius, radius, progressPaint);
        if (text != null) {
            Rect rect = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), rect);
            // When the fill is narrower than the corner radius plus the label, the label is drawn
            // in the fill colour on the track, one label width right of the fill end. Otherwise it
            // is white, inside the fill, ending one radius before its edge.
            if(obtuse<radius+rect.width())
            {
                textPaint.setColor(progressPaint.getColor());
                canvas.drawText(text, obtuse + rect.width(),
                        (float) getMeasuredHeight() / 2 + (float) rect.height() / 2,
                        textPaint);
            }
            else
            {
                textPaint.setColor(Color.WHITE);
                canvas.drawText(text, obtuse -radius - rect.width(),
                        (float) getMeasuredHeight() / 2 + (float) rect.height() / 2,
                        textPaint);
            }
        }
            }

    public float getCurrent() {
        return current;
    }

    public void setCurrent(float current) {
        this.current = current;
        invalidate();
    }

    /**
     * Takes effect on the next draw, since no invalidate is requested here.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }
}
