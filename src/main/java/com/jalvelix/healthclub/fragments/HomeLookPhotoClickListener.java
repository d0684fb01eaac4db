/*
 * Forwards a debounced click to the home fragment's lookPhoto method. The clicked view is not
 * passed on, and the injector is only stored.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeLookPhotoClickListener extends DebouncingOnClickListener {
  final HomeFragment$$ViewInjector injector;
  final HomeFragment target;

  HomeLookPhotoClickListener(HomeFragment$$ViewInjector injector, HomeFragment target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.lookPhoto();
  }
}
