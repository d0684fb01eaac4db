/*
 * Lays out image thumbnails as a grid of equal squares, with columns tiles per row and spacing
 * before, between and after them. setSnapshots replaces all children with one ImageView per URL.
 * Each view is loaded by Picasso with a placeholder and given a click listener built from the
 * view, the URL and its 0-based index. onMeasure and onLayout each compute the same tile size from
 * the width.
 */
package com.jalvelix.healthclub.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.util.CollectionUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 快照列表布局
 */
public class SnapshotLayout extends ViewGroup {
	
	private int columns;
	private int spacing;
	private String[] snapshots;
	
	SnapshotItemListener itemClickListener;
	int fromPosition;
	public SnapshotLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	public SnapshotLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}
	
	 private void readAttributes(Context context, AttributeSet attrs){
		TypedArray typedArray = null;
		try{
			typedArray = context.obtainStyledAttributes(attrs, R.styleable.SnapshotLayout);
			// A column count of zero or less falls back to 3, which keeps the divisions in measure
			// and layout away from zero.
			columns = typedArray.getInt(1, 3);
			columns = columns > 0 ? columns : 3;
			spacing = typedArray.getDimensionPixelOffset(0, 0);
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		finally{
			typedArray.recycle();
		}
	}
	 
	 
	  public void setFromPosition(int fromPosition){
		  this.fromPosition = fromPosition;
	  };
	 
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		// E.g. width 1080, spacing 10 and 3 columns give (1080 - 40) / 3 = 346 px per tile; both
		// specs are the same, so the tiles are square.
		int childWidth = (int) ((width - (spacing * (columns + 1))) * 1.0f / columns * 1.0f);
		int measureSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
		measureChildren(measureSpec, measureSpec);


		// Rows round up: 7 children in 3 columns give 3 rows, and a height of 4 * 10 + 3 * 346 =
		// 1078.
		int rows = (getChildCount() / columns) + (getChildCount() % columns == 0 ? 0 : 1);
		super.setMeasuredDimension(width, (rows + 1) * spacing + childWidth * rows);
	}


	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childWidth = (int) ((getMeasuredWidth() - (spacing * (columns + 1))) * 1.0f / columns * 1.0f);
		for(int i = 0; i < getChildCount(); i++){
			
			int col = i % columns;
			int row = i / columns;
			
			View child = getChildAt(i);
			int childLeft = col * childWidth + (col + 1) * spacing;
			// Rows step by childWidth because the tiles are square; child i sits in column i %
			// columns and row i / columns.
			int childTop = row * childWidth + (row + 1) * spacing;
			
			child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
		}
	}
	
	/**
	 * An empty list returns early and leaves the current children in place.
	 */
	public void setSnapshots(List<String> snapshots){
		if(CollectionUtils.isEmpty(snapshots))
			return;

		String[] arr = snapshots.toArray(new String[snapshots.size()]);
		setSnapshots(arr);
	}
	
	public void setSnapshots(String[] snapshots){
		if(snapshots == null || snapshots.length == 0)
			return;
		
		this.snapshots = snapshots;
		removeAllViews();
		for(int i = 0; i < snapshots.length; i++){
			String url = snapshots[i];
			final ImageView view = createPlaceholderView();

			Picasso.with(getContext())
					.load(url)
					.placeholder(R.drawable.default_placeholder)
					.fit()
					.into(view);


			final int imgPosition = i;

			view.setOnClickListener(new SnapshotClickListener(this, view, url, imgPosition));

			// MATCH_PARENT resolves against the exact tile spec from onMeasure, so each image is
			// sized to one tile.
			addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
	}
	
	private ImageView createPlaceholderView(){
		ImageView view = new ImageView(getContext());
		// The background fills the tile behind whatever Picasso shows, including the placeholder.
		view.setBackgroundColor(getResources().getColor(R.color.primary_color));
		return view;
	}
	
	public void setOnItemClickListener(SnapshotItemListener listener){
		this.itemClickListener = listener;
	}
}
