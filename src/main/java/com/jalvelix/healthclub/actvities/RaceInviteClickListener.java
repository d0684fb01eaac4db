/*
 * Forwards a debounced click on its bound view to RaceDetailActivity.inviteFriend().
 */
package com.jalvelix.healthclub.actvities;

import butterknife.internal.DebouncingOnClickListener;

class RaceInviteClickListener extends DebouncingOnClickListener {
  final RaceDetailActivity$$ViewInjector injector;
  final RaceDetailActivity target;

  RaceInviteClickListener(RaceDetailActivity$$ViewInjector injector, RaceDetailActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(
    android.view.View view
  ) {
    // The clicked view is handed to inviteFriend unchanged, after debouncing by the base class.
    target.inviteFriend(view);
  }
}
