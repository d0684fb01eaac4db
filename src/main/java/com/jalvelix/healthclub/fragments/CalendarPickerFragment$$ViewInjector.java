/*
 * Binds the view pager and the left and right arrow images to the fragment's fields. It also puts
 * a click listener, built from this injector and the target, on each arrow, and reset clears the
 * three fields again.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jalvelix.healthclub.R;

public class CalendarPickerFragment$$ViewInjector<T extends CalendarPickerFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        // One lookup serves both the left field and its click handler, so the description names
        // both, and a missing iv_left fails once for both.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'left' and method 'LastMoth'");
        target.left = finder.castView(view, R.id.iv_left, "field 'left'");
        view.setOnClickListener(new CalendarLastMonthClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_right, "field 'right' and method 'NextMoth'");
        target.right = finder.castView(view, R.id.iv_right, "field 'right'");
        view.setOnClickListener(new CalendarPickerNextClickListener(this, target));
    }

    @Override
    public void reset(T target) {
        // reset only nulls the fields; the click listeners set in inject stay attached to the
        // views.
        target.mViewPager = null;
        target.left = null;
        target.right = null;
    }
}
