/*
 * Binds the fragment's calendarPickerView field to the view with id calendar_view in inject, and
 * sets it back to null in reset so the fragment drops the view reference.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jalvelix.healthclub.R;

public class CalendarItemFragment$$ViewInjector<T extends CalendarItemFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the layout has no
        // calendar_view.
        view = finder.findRequiredView(source, R.id.calendar_view, "field 'calendarPickerView'");
        target.calendarPickerView = finder.castView(view, R.id.calendar_view, "field 'calendarPickerView'");
    }

    @Override
    public void reset(T target) {
        target.calendarPickerView = null;
    }
}
