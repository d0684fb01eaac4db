/*
 * Forwards a debounced click on its bound view to RegisterActivity.sendSecurityCode().
 */
package com.jalvelix.healthclub.actvities;

import butterknife.internal.DebouncingOnClickListener;

class SendSecurityCodeClickListener extends DebouncingOnClickListener {
  final RegisterActivity$$ViewInjector injector;
  final RegisterActivity target;

  SendSecurityCodeClickListener(RegisterActivity$$ViewInjector injector, RegisterActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(
    android.view.View view
  ) {
    // The ButterKnife base class filters rapid repeat clicks before doClick is called.
    target.sendSecurityCode();
  }
}
