package com.jalvelix.healthclub.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvelix.healthclub.event.IntValue;
import com.jalvelix.healthclub.util.BusProvider;
import com.squareup.timessquare.CalendarPickerView;

/**
 * A CalendarPickerView as tall as its month; posts that height so the pager holding it can grow.
 */
public class AutoHeightCalendarPickerView extends CalendarPickerView {

    public AutoHeightCalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        BusProvider.getBus().post(new IntValue(getMeasuredHeight()));
    }
}
