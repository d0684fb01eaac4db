/*
 * Draws a horizontal progress bar made of a rounded track, grey labels at 20% steps, a fill up to
 * percent, and an optional thumb centred on the end of the fill with the percent printed beside
 * it. Styling comes from R.styleable.PractiseProgressBar and is read by index in readAttributes.
 * When the thumb is an AnimationDrawable, onDraw steps through its frames itself: each pass draws
 * one frame and schedules a redraw of the thumb area after that frame's duration. setPercent
 * clamps its value to 0..100 and invalidates.
 */
package com.jalvelix.healthclub.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.util.DisplayUtils;

public class PractiseProgressBar extends View {

	private int barHeight;
	private int trackColor;
	private int progressColor;
	private int cornerRadius;
	private Drawable thumbDrawable;
	private boolean frameAnimating;
	private boolean oneShot;
	private int frameCount;
	private int currentFrame;

	private int percent;
	private Paint paint = new Paint();



	public PractiseProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	public PractiseProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public PractiseProgressBar(Context context) {
		super(context);
	}

	private void readAttributes(Context ctx, AttributeSet attrs){

		TypedArray a = null;
		try {
			a = ctx.obtainStyledAttributes(attrs, R.styleable.PractiseProgressBar);

			barHeight = a.getDimensionPixelSize(3, (int) DisplayUtils.dpToPx(getContext(), 12));
			trackColor = a.getColor(2, 0xFFE4E9E9);
			progressColor = a.getColor(1, 0xFFFF791D);
			// Defaults to half the bar height, which makes both ends of the bar fully round.
			cornerRadius = a.getDimensionPixelSize(5, barHeight / 2);

			thumbDrawable = a.getDrawable(4);

			if(thumbDrawable instanceof  AnimationDrawable){
				frameAnimating = true;
				currentFrame = 0;
				oneShot = ((AnimationDrawable) thumbDrawable).isOneShot();
				frameCount = ((AnimationDrawable) thumbDrawable).getNumberOfFrames();

			}


			int p = a.getInteger(0, 0);
			// Clamped the same way as setPercent, e.g. 150 becomes 100 and -5 becomes 0.
			percent =  p < 0 ? 0 : (p > 100 ? 100 : p);

		} finally {

			if (a != null)
				a.recycle();
		}

	}



	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int barCenterY = getMeasuredHeight() / 2;
		int barLeft = getPaddingLeft();
		int barTop = barCenterY - barHeight / 2;
		int barRight = getWidth() - getPaddingRight();
		int barBottom = barCenterY + barHeight / 2;
		int barWidth = barRight - barLeft;

		// track
		GradientDrawable track = createFillDrawable(trackColor);
		track.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
		track.setBounds(barLeft, barTop, barRight, barBottom);
		track.draw(canvas);

		// track marks
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setColor(0xFF8F8F8F);
		paint.setTextSize(barHeight);
		// The labels split the width into fifths, and each is drawn ending about 20 dp before its
		// mark, e.g. width 500 puts "40%" at x = 200 - rev.
		float tot = (barRight - barLeft ) / 5F;
		float rev = DisplayUtils.dpToPx(getContext(), 20);// text width
		for(int i = 0; i < 5; i++)
			canvas.drawText((20 * (i + 1)) + "%" , (tot * (i + 1) - rev), barBottom - 4, paint);

		// progress
		GradientDrawable progress = createFillDrawable(progressColor);
		progress.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
		// Multiplying before dividing keeps integer precision: barLeft 10, width 400 and 35% give
		// 10 + 14000 / 100 = 150.
		int progressRight = barLeft + barWidth * percent / 100;
		progress.setBounds(barLeft, barTop, progressRight, barBottom);
		progress.draw(canvas);

		// thumb
		if(thumbDrawable != null)
		{
			int halfWidth = thumbDrawable.getIntrinsicWidth() / 2;
			int halfHeight = thumbDrawable.getIntrinsicHeight() / 2;
			int thumbLeft = progressRight - halfWidth;
			int thumbTop = barCenterY - halfHeight;
			int thumbRight = progressRight + halfWidth;
			int thumbBottom = barCenterY + halfHeight;

			if( frameAnimating && (thumbDrawable instanceof AnimationDrawable))
			{
				// The modulo sends currentFrame back to 0 after the last frame when the animation
				// repeats.
				int frame = currentFrame % frameCount;
				Drawable d = ((AnimationDrawable) thumbDrawable).getFrame(frame);
				d.setBounds(thumbLeft, thumbTop, thumbRight, thumbBottom);
				d.draw(canvas);

				// The animation keeps going unless it is one-shot and this is its last frame; the
				// delayed invalidate covers only the thumb rectangle.
				if(!oneShot || frame != frameCount - 1 )
				{
					long duration = ((AnimationDrawable) thumbDrawable).getDuration(frame);
					currentFrame = frame + 1;
					postInvalidateDelayed(duration, thumbLeft, thumbTop, thumbRight, thumbBottom);
				}
				else{
					((AnimationDrawable) thumbDrawable).selectDrawable(frame);
					// Selecting the last frame and clearing frameAnimating sends later draws to
					// the plain branch, which draws the drawable on that final frame.
					frameAnimating = false;
				}
			}
			else
			{
				thumbDrawable.setBounds(thumbLeft, thumbTop, thumbRight, thumbBottom);
				thumbDrawable.draw(canvas);
			}
			// percent
			float textSize =  DisplayUtils.dpToPx(getContext(), 10);
			paint.setColor(progressColor);
			paint.setTextSize(textSize);
			paint.setTextAlign(Paint.Align.CENTER);

			// The text is centred on progressRight, with its baseline textSize + 7 px below the
			// thumb's top edge.
			canvas.drawText(percent + "%", progressRight, 7 + (barCenterY - halfHeight) + textSize, paint);
		}


	}

	private GradientDrawable createFillDrawable(int fillColor){
		GradientDrawable fillDrawable = new GradientDrawable();
		fillDrawable.setShape(GradientDrawable.RECTANGLE);
		fillDrawable.setColor(fillColor);

		return fillDrawable;
	}

	public void setPercent(int percent) {
		this.percent = percent < 0 ? 0 : percent > 100 ? 100 : percent;
		invalidate();
	}
}
