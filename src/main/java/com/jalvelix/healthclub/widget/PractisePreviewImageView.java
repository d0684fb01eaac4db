/*
 * ImageView sized to two thirds of the screen width at a 1.7777778 width-to-height ratio, whatever
 * the parent's specs say. A 1080 px screen gives 720 by 405 px.
 */
package com.jalvelix.healthclub.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalvelix.healthclub.util.DisplayUtils;

public class PractisePreviewImageView extends ImageView {
    public PractisePreviewImageView(Context context) {
        super(context);
    }

    public PractisePreviewImageView(Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PractisePreviewImageView(Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first, and its result is then overwritten by the fixed size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        float w = DisplayUtils.getScreenWidth()*2.0f /3;
        float h = w / 1.7777778f;
        setMeasuredDimension((int) w, (int) h);
    }
}
