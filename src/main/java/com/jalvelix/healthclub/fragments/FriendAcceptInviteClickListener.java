/*
 * Forwards a debounced click to the friend fragment's acceptInvite method. The clicked view is not
 * passed on, and the injector is only stored.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FriendAcceptInviteClickListener extends DebouncingOnClickListener {
  final FriendFragment$$ViewInjector injector;
  final FriendFragment target;

  FriendAcceptInviteClickListener(FriendFragment$$ViewInjector injector, FriendFragment target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.acceptInvite();
  }
}
