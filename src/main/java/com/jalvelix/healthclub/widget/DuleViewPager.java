/*
 * ViewPager whose touch and intercept handlers catch any IllegalArgumentException from the base
 * class, print its stack trace and report the event as unhandled by returning false.
 */
package com.jalvelix.healthclub.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DuleViewPager extends ViewPager {
    public DuleViewPager(Context context) {
        super(context);
    }

    public DuleViewPager(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result=false;
        try {
            result =super.onTouchEvent(event);
        }catch (IllegalArgumentException ex){
            ex.printStackTrace();

        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A false result on failure means the pager does not intercept, which leaves the event to
        // its children.
        boolean result=false;
        try {
            result=  super.onInterceptTouchEvent(event);
        }catch (IllegalArgumentException ex){
            ex.printStackTrace();

        }
        return result;
    }
}
