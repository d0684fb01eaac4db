/*
 * Forwards a debounced click to CalendarPickerFragment.LastMoth(). The ButterKnife
 * DebouncingOnClickListener base drops rapid repeat clicks, so one quick double tap makes a single
 * call rather than two.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CalendarLastMonthClickListener extends DebouncingOnClickListener {
    final CalendarPickerFragment$$ViewInjector viewInjector;
    final CalendarPickerFragment calendarFragment;

    CalendarLastMonthClickListener(CalendarPickerFragment$$ViewInjector viewInjector, CalendarPickerFragment calendarFragment) {
        this.viewInjector = viewInjector;
        this.calendarFragment = calendarFragment;
    }

    @Override
    public void doClick(View view) {
        calendarFragment.LastMoth();
    }
}
