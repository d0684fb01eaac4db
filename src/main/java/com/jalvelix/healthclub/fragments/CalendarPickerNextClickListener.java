/*
 * Forwards a debounced click to the calendar picker fragment's NextMoth method. The clicked view
 * is not passed on, and the injector is only stored.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CalendarPickerNextClickListener extends DebouncingOnClickListener {
  final CalendarPickerFragment$$ViewInjector injector;
  final CalendarPickerFragment target;

  CalendarPickerNextClickListener(CalendarPickerFragment$$ViewInjector injector, CalendarPickerFragment target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.NextMoth();
  }
}
