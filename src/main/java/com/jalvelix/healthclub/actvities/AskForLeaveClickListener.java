/*
 * Forwards a debounced click on its bound view to AskForLeaveActivity.askForLeave().
 */
package com.jalvelix.healthclub.actvities;

import butterknife.internal.DebouncingOnClickListener;

class AskForLeaveClickListener extends DebouncingOnClickListener {
  final AskForLeaveActivity$$ViewInjector injector;
  final AskForLeaveActivity target;

  AskForLeaveClickListener(AskForLeaveActivity$$ViewInjector injector, AskForLeaveActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(
    android.view.View view
  ) {
    // This runs only after the ButterKnife base class has filtered out rapid repeat clicks.
    target.askForLeave();
  }
}
