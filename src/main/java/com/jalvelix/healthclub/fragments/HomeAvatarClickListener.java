/*
 * Turns a debounced click into a call to the home fragment's showAvatarContextMenu method. The
 * view is dropped, and the injector is only stored.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeAvatarClickListener extends DebouncingOnClickListener {
  final HomeFragment$$ViewInjector injector;
  final HomeFragment target;

  HomeAvatarClickListener(HomeFragment$$ViewInjector injector, HomeFragment target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.showAvatarContextMenu();
  }
}
