/*
 * Forces a 16:9 frame: the width comes from the parent's spec, the height is derived from that
 * width, and the children are measured again against that exact size.
 */
package com.jalvelix.healthclub.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 视频播放器容器, 宽高比16:9
 *
 */
public class VideoViewContainer extends FrameLayout {

	public VideoViewContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public VideoViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public VideoViewContainer(Context context) {
		super(context);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		int width = getDefaultSize(getSuggestedMinimumWidth(),
				widthMeasureSpec);
		// Dividing by 16/9 truncates, e.g. width 1080 gives 607 px.
		int height  = (int) (width / (16 / 9f));
		
		// Children are measured again against the 16:9 size, so a child that fills the parent fits it.
		super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}
}
