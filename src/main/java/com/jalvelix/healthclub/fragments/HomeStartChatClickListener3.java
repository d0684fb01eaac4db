/*
 * Forwards a debounced click to the home fragment's startChat method and drops the view. The other
 * two start-chat listeners make the same call.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeStartChatClickListener3 extends DebouncingOnClickListener {
  final HomeFragment$$ViewInjector injector;
  final HomeFragment target;

  HomeStartChatClickListener3(HomeFragment$$ViewInjector injector, HomeFragment target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.startChat();
  }
}
