/*
 * Turns a debounced click into a call to the friend fragment's createInvite method. The clicked
 * view is dropped, and the injector is only stored.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FriendCreateInviteClickListener extends DebouncingOnClickListener {
  final FriendFragment$$ViewInjector injector;
  final FriendFragment target;

  FriendCreateInviteClickListener(FriendFragment$$ViewInjector injector, FriendFragment target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.createInvite();
  }
}
