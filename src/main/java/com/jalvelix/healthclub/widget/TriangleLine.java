/*
 * Draws a stroked line along one edge of the view with a triangular notch pointing across it.
 * Styling is read from R.styleable.TriangleLine by index. side picks which of the four path
 * builders onDraw uses. alignment and offset, through computeOffset, decide where along the edge
 * the notch begins, and halfBase is derived once from triangleSize.
 */
package com.jalvelix.healthclub.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.util.DisplayUtils;

public class TriangleLine extends View {

	private Side side;
	private Alignment alignment;
	private int color;
	private int offset;
	private float strokeWidth;
	private float triangleSize;// height
    private float halfBase;// = size * Math.tan(Math.toRadians(30))

    private Paint paint = new Paint();

    public TriangleLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    public TriangleLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }
    
	public TriangleLine(Context context) {
		super(context);
		readAttributes(context, null);
	}

    private void readAttributes(Context ctx, AttributeSet attrs){
        TypedArray a = null;
        try {
            a = ctx.obtainStyledAttributes(attrs, R.styleable.TriangleLine);

            // The attribute is an index into the enum's declared order; a value outside that range
            // throws ArrayIndexOutOfBoundsException.
            side = Side.values()[a.getInt(2, 1)];

            alignment = Alignment.values()[a.getInt(1, 1)];

            color = a.getColor(0, Color.LTGRAY);

            offset = a.getDimensionPixelOffset(3, 0);

            strokeWidth = a.getDimension(4, DisplayUtils.dpToPx(getContext(), 1));

            triangleSize = a.getDimension(5, DisplayUtils.dpToPx(getContext(), 4));

            final double gamma = Math.toRadians(30);
            // tan 30° makes the notch equilateral: size 8 px gives halfBase 4.62, a base of 9.24
            // and sides of sqrt(64 + 21.3) ≈ 9.24.
            halfBase = (float) (triangleSize * Math.tan(gamma));

        } finally {
            if(a != null)
                a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int defaultHeight = getDefaultSize(getSuggestedMinimumHeight(),
                heightMeasureSpec);

        // The height never drops below the notch depth, so a TOP or BOTTOM notch fits; the width
        // gets no such minimum.
        defaultHeight = (int) Math.max(defaultHeight, triangleSize);

        int defaultWidth = getDefaultSize(getSuggestedMinimumWidth(),
                widthMeasureSpec);

        setMeasuredDimension(defaultWidth, defaultHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        applyPaint();

        float width = getMeasuredWidth();
        float height = getMeasuredHeight();

        switch (side){
            case LEFT:
                canvas.drawPath(buildLeftPath(width, height), paint);
                break;
            case RIGHT:
                canvas.drawPath(buildRightPath(width, height), paint);
                break;
            case TOP:
                canvas.drawPath(buildTopPath(width, height), paint);
                break;
            case BOTTOM:
                canvas.drawPath(buildBottomPath(width, height), paint);
                break;
        }

    }

    private void applyPaint(){
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Returns the distance along the edge to where the notch begins. END measures |offset| back
     * from the far end, CENTER centres the base and then adds |offset|, and any other alignment
     * starts at |offset|. E.g. edge 200, halfBase 5 and offset 10 give 180, 105 and 10.
     */
    private float computeOffset(float side){
        float offsetH = 0;
        switch (alignment){
            case END:
                offsetH = side - halfBase * 2;
                break;

            case CENTER:
                offsetH = side / 2 - halfBase;
                break;

            default:
                break;
        }

        offsetH += (alignment == Alignment.END ? -Math.abs(offset) : Math.abs(offset));
        return offsetH;
    }

    /**
     * Runs down the right edge with the notch pointing left, into the view.
     */
    private Path buildLeftPath(float width, float height){
        Path path = new Path();
        path.moveTo(width, 0);
        path.rLineTo(0, computeOffset(height));
        path.rLineTo(-triangleSize, halfBase);
        path.rLineTo(triangleSize, halfBase);
        path.lineTo(width, height);
        return path;
    }

    /**
     * Runs along the bottom edge with the notch pointing up.
     */
    private Path buildTopPath(float width, float height){
        Path path = new Path();
        path.moveTo(0, height);
        path.rLineTo(computeOffset(width), 0);
        path.rLineTo(halfBase, -triangleSize);
        path.rLineTo(halfBase, triangleSize);
        path.lineTo(width, height);
        return path;
    }

    /**
     * Starts at the origin, a new Path's default point, and runs down the left edge with the notch
     * pointing right.
     */
    private Path buildRightPath(float width, float height){
        Path path = new Path();
        path.rLineTo(0, computeOffset(height));
        path.rLineTo(triangleSize, halfBase);
        path.rLineTo(-triangleSize, halfBase);
        path.lineTo(0, height);
        return path;
    }

    /**
     * Also starts at the origin and runs along the top edge with the notch pointing down.
     */
    private Path buildBottomPath(float width, float height){
        Path path = new Path();
        path.rLineTo(computeOffset(width), 0);
        path.rLineTo(halfBase, triangleSize);
        path.rLineTo(halfBase, -triangleSize);
        path.lineTo(width, 0);
        return path;
    }
}
