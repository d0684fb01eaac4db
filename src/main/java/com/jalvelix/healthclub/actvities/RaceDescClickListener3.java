/*
 * Forwards a debounced click on its bound view to RaceDetailActivity.raceDesc().
 */
package com.jalvelix.healthclub.actvities;

import butterknife.internal.DebouncingOnClickListener;

class RaceDescClickListener3 extends DebouncingOnClickListener {
  final RaceDetailActivity$$ViewInjector injector;
  final RaceDetailActivity target;

  RaceDescClickListener3(RaceDetailActivity$$ViewInjector injector, RaceDetailActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(
    android.view.View view
  ) {
    // The ButterKnife base class filters rapid repeat clicks before doClick is called.
    target.raceDesc();
  }
}
