/*
 * Thin progress line with a percentage label riding at its end. setProgress turns value and
 * maxValue into the label text, registers a layout listener and redraws. onDraw paints a
 * full-width track, a primary-colour segment up to the pixel x in progress, a white patch and the
 * label, all centred on y = 18 with 30 px strokes.
 */
package com.jalvelix.healthclub.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.jalvelix.healthclub.R;

public class DownLoadProgressbar extends View {
	private Paint linePaint = new Paint();
	private Paint textPaint = new Paint();
	/**
	 * Pixel x where the filled segment ends. Nothing in this class assigns it, because the local
	 * of the same name in setProgress holds the percent instead.
	 */
	float progress = 0;
	float maxValue = 100;
	float value = 0;
	private Rect textBounds = new Rect();
	private String text = "0%";
	float textWidth = 0;
	private int textSize = 25;
	private float lineY = 18;
	public DownLoadProgressbar(Context context) {
		super(context);
	}

	public DownLoadProgressbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		getTextWidth();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		linePaint.setColor(getResources().getColor(R.color.transparent_white_65));
		linePaint.setStrokeWidth(30);
		canvas.drawLine(0, lineY, getWidth(), lineY, linePaint);

		linePaint.setColor(getResources().getColor(R.color.primary_color));
		linePaint.setStrokeWidth(30);

		canvas.drawLine(0, lineY, progress, lineY, linePaint);
	
		linePaint.setColor(getResources().getColor(R.color.white));
		linePaint.setStrokeWidth(30);
		textPaint.setColor(getResources().getColor(R.color.primary_color));
		textPaint.setTextSize(textSize);
		textPaint.setAntiAlias(true);
		textPaint.getTextBounds(text,0,text.length(),textBounds);
		// The white segment runs from the fill end to 4 px past the label width and is drawn
		// before the text, so the label sits on a white backing.
		canvas.drawLine(progress,lineY,4+ (progress+textBounds.width()),lineY,linePaint);

		canvas.drawText(text, progress , lineY+ textBounds.height() / 2 - 2,
				textPaint);
	}

	public void setProgress(float prg) {
		this.value = prg;
		// Truncated percent: value 30 with maxValue 120 gives 25 and "25%". Anything at or over
		// 100 shows "100%".
		int progress = (int) (this.value / maxValue * 100);
		if (progress < 100) {
			this.text = progress + "%";
		} else {
			this.text = "100%";
		}

		observeLayout();
		invalidate();
	}

	public void setMaxValue(float maxValue) {
		this.maxValue = maxValue;
	}
	/**
	 * Each call adds another listener to the view tree, and none is removed here.
	 */
	public void observeLayout(){
	getViewTreeObserver().addOnGlobalLayoutListener(new ProgressLayoutListener(this));
	}
	public void getTextWidth(){//计算百分比text的宽度
		String widestText = "100%";
		Paint paint = new Paint();
		Rect rect = new Rect();
		paint.setTextSize(textSize);
		paint.setAntiAlias(true);
		paint.getTextBounds(widestText, 0, widestText.length(), rect);
		textWidth = rect.width()+5;
		}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureWidth(widthMeasureSpec),
				measureHeight(heightMeasureSpec));
	}
	/**
	 * Width and height are the spec sizes taken as-is, whatever the mode, so wrap_content takes
	 * all the space the parent offers.
	 */
	private int measureWidth(int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int val = MeasureSpec.getSize(measureSpec);
		return val;
	}
	private int measureHeight(int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int val = MeasureSpec.getSize(measureSpec);
		return val;
	}

}
