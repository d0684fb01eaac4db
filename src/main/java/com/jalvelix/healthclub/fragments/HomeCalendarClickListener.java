/*
 * Forwards a debounced click to the home fragment's onCalendarClick method. The clicked view is
 * not passed on, and the injector is only stored.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeCalendarClickListener extends DebouncingOnClickListener {
  final HomeFragment$$ViewInjector injector;
  final HomeFragment target;

  HomeCalendarClickListener(HomeFragment$$ViewInjector injector, HomeFragment target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onCalendarClick();
  }
}
