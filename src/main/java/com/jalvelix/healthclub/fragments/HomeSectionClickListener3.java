/*
 * Forwards a debounced click to the home fragment's onSectionClick method with the clicked view.
 * The four numbered section listeners make this same call.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeSectionClickListener3 extends DebouncingOnClickListener {
  final HomeFragment$$ViewInjector injector;
  final HomeFragment target;

  HomeSectionClickListener3(HomeFragment$$ViewInjector injector, HomeFragment target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onSectionClick(view);
  }
}
