/*
 * ImageView that keeps its measured width and sets its height to that width divided by 1.4065934,
 * so a 700 px width gives a 497 px height.
 */
package com.jalvelix.healthclub.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class PractiseBackground extends ImageView {
    public PractiseBackground(Context context) {
        super(context);
    }

    public PractiseBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PractiseBackground(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // getDefaultSize returns the spec size under EXACTLY or AT_MOST and the suggested minimum
        // when unspecified. The result is logged on every measure.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        float ratioHeight = width / 1.4065934f;

        Log.d("PractiseBackground", "measured width :" + width + " height: " + ratioHeight);
        setMeasuredDimension(width, (int) (ratioHeight));
    }
}
