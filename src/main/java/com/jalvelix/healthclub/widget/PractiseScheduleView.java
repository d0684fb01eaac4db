/*
 * Draws four stage labels along arcs of a circle centred near the bottom of the view. Labels are
 * styled by the current stage, and a rotated done icon is placed on each earlier stage. onMeasure
 * fixes the height from the width, sets a scale relative to a 640 px design and builds the four
 * arc paths that onDraw draws on. setText accepts only four labels and setCurrent takes the stage
 * index; both invalidate.
 */
package com.jalvelix.healthclub.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.util.DisplayUtils;

public class PractiseScheduleView extends View {
	
	private Paint textPaint;
	private Paint strokePaint;
	private RectF arcBounds = new RectF();
	private float centerX;
	private float centerY;
	private float scale;
	private Matrix iconMatrix;
	private Paint iconPaint;

	private Path firstArc;
	private Path secondArc;
	private Path thirdArc;
	private Path fourthArc;
	
	/**
	 * -1 means no stage has been reached: every label takes the later-stage style and no icon is
	 * drawn.
	 */
	private int current = -1;
	/**
	 * When true, onDraw strokes the four arcs themselves, each in its own colour.
	 */
	private boolean showArcs = false;

	private String[] labels;
	private Bitmap doneIcon;
	private RectF iconBounds;




	public PractiseScheduleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public PractiseScheduleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PractiseScheduleView(Context context) {
		super(context);
		init();
	}

	private void init(){
		this.textPaint = new Paint();
		this.strokePaint = new Paint();
		this.iconPaint = new Paint();
		this.doneIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_done);
		this.iconMatrix = new Matrix();
		this.iconBounds = new RectF();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec,heightMeasureSpec);
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		// fixed aspect ratio
		float height = width / 1.4065934F;
		setMeasuredDimension(width, (int) height);

		// scale relative to a 640 px wide design
		this.scale = width / 640F;

		// constructs arcs
		setupTextCircle(width, height);

		buildArcs();

	}

	private void setupTextCircle(float width, float height){
		centerX = width / 2;
		// The centre sits 75/502 of the height above the bottom, e.g. 455 - 68 = 387 for height
		// 455, and r = 227 * scale puts the top of the circle at about y = 160.
		centerY = height - height * 75f / 502f;
		float r = 227 * scale;

		arcBounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
	}

	private void buildArcs(){

		firstArc = new Path();
		// Angles are in degrees clockwise from the positive x axis, so the four paths cover 170 to
		// 215, 220 to 268, 274 to 319 and 328 to 373, running left to right over the top of the
		// circle.
		firstArc.arcTo(arcBounds, 190 - 20, 45, true);

		secondArc = new Path();
		secondArc.arcTo(arcBounds, 234 - 14, 48, true);

		thirdArc = new Path();
		thirdArc.arcTo(arcBounds, 293 - 19, 45, true);

		fourthArc = new Path();
		fourthArc.arcTo(arcBounds, 343 - 15, 45, true);


	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(showArcs){
			strokePaint.setAntiAlias(true);
			strokePaint.setStyle(Paint.Style.STROKE);


			strokePaint.setColor(0xffff0000);
			canvas.drawPath(firstArc, strokePaint);

			strokePaint.setColor(0xff00ff00);
			canvas.drawPath(secondArc, strokePaint);

			strokePaint.setColor(0xff00ffff);
			canvas.drawPath(thirdArc, strokePaint);

			strokePaint.setColor(0xffffff00);
			canvas.drawPath(fourthArc, strokePaint);
		}


		if(labels != null) {

			// draw text
			textPaint.setAntiAlias(true);
			textPaint.setStyle(Paint.Style.STROKE);
			textPaint.setTextAlign(Paint.Align.LEFT);

			Path[] paths = new Path[]{firstArc, secondArc, thirdArc, fourthArc};

			// Each label index matches its path index. Earlier stages are 70% white, the current
			// one is larger and nearly opaque white, and later ones are 60% black.
			for(int i = 0; i < labels.length; i++){
				if(i == current){// current item
					textPaint.setTextSize(DisplayUtils.dpToPx(getContext(), 15));
					textPaint.setColor(0xF2FFFFFF);
				}
				else{// other items
					textPaint.setColor(i < current ? 0xB3FFFFFF : 0x99000000);
					textPaint.setTextSize(DisplayUtils.dpToPx(getContext(), 12));
				}

				// The text starts 70 px plus the icon width along each path, leaving room for the
				// icon, and -8 moves it outward from the circle.
				float offset = 80 - 10 + doneIcon.getWidth();
				float offsetV = -8;


				canvas.drawTextOnPath(labels[i], paths[i], offset, offsetV, textPaint);
			}

			iconPaint.setAntiAlias(true);
			iconPaint.setStyle(Paint.Style.STROKE);
			// Each icon appears once current passes that arc's index, so 4 shows all four. The
			// bitmap is rotated about its own centre, and the canvas is then moved to a point
			// offset from the arc's bounding box by pixel amounts that are not multiplied by
			// scale.
			if(current > 0){
				iconMatrix.reset();
				iconMatrix.postRotate(-60, doneIcon.getWidth() / 2, doneIcon.getHeight() / 2);

				iconBounds.setEmpty();
				firstArc.computeBounds(iconBounds, true);

				float offsetH =   - doneIcon.getWidth() / 2 - 6;
				float offsetV =  - doneIcon.getHeight() - 55;
				canvas.save();
				canvas.translate(iconBounds.left + offsetH, iconBounds.bottom + offsetV);
				canvas.drawBitmap(doneIcon, iconMatrix, iconPaint);
				canvas.restore();

			}

			if(current > 1){
				iconMatrix.reset();
				iconMatrix.postRotate(-35, doneIcon.getWidth() / 2 , doneIcon.getHeight() / 2);

				iconBounds.setEmpty();
				secondArc.computeBounds(iconBounds, true);

				float offsetH =   - doneIcon.getWidth() / 2 - 4 + 50;
				float offsetV = -  doneIcon.getHeight() - doneIcon.getHeight() / 2 - 8 - 20;
				canvas.save();
				canvas.translate(iconBounds.left + offsetH, iconBounds.bottom + offsetV);
				canvas.drawBitmap(doneIcon, iconMatrix, iconPaint);
				canvas.restore();

			}

			// For the third and fourth arcs the offsets are measured from the top of the box
			// instead of its bottom.
			if(current > 2){
				iconMatrix.reset();
				iconMatrix.postRotate(15, doneIcon.getWidth() / 2, doneIcon.getHeight() / 2);

				iconBounds.setEmpty();
				thirdArc.computeBounds(iconBounds, true);

				float offsetH = doneIcon.getWidth() + 20;
				float offsetV = - doneIcon.getHeight() + 10;
				canvas.save();
				canvas.translate(iconBounds.left + offsetH, iconBounds.top + offsetV);
				canvas.drawBitmap(doneIcon, iconMatrix, iconPaint);
				canvas.restore();
			}

			if(current > 3){
				iconMatrix.reset();
				iconMatrix.postRotate(80, doneIcon.getWidth() / 2, doneIcon.getHeight() / 2);

				iconBounds.setEmpty();
				fourthArc.computeBounds(iconBounds, true);
				float offsetH = doneIcon.getWidth() / 2 + 15;
				float offsetV = - doneIcon.getHeight() / 2 + 8 + 55;
				canvas.save();
				canvas.translate(iconBounds.left + offsetH, iconBounds.top + offsetV);
				canvas.drawBitmap(doneIcon, iconMatrix, iconPaint);
				canvas.restore();
			}


		}

	}


	/**
	 * Null or an array of any other length is ignored, and the previous labels stay.
	 */
	public void setText(String[] labels){
		if(labels != null && labels.length == 4)
		{
			this.labels = labels;
			invalidate();
		}
	}
	
	public int getCurrent() {
		return current;
	}

	/**
	 * There is no range check: 4 or more marks all four stages done, and a negative value
	 * highlights none.
	 */
	public void setCurrent(int current) {
		this.current = current;
		invalidate();
	}
}
