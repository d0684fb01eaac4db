/*
 * Forwards a debounced click on its bound view to RaceDetailActivity.copyInviteCode().
 */
package com.jalvelix.healthclub.actvities;

import butterknife.internal.DebouncingOnClickListener;

class RaceDetailCopyInviteClickListener extends DebouncingOnClickListener {
  final RaceDetailActivity$$ViewInjector injector;
  final RaceDetailActivity target;

  RaceDetailCopyInviteClickListener(RaceDetailActivity$$ViewInjector injector, RaceDetailActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(
    android.view.View view
  ) {
    // This is the same handler used by RaceDetailCopyCodeClickListener, so both views share one
    // action.
    target.copyInviteCode();
  }
}
