/*
 * Forwards a debounced click on its bound view to RegisterActivity.agreement().
 */
package com.jalvelix.healthclub.actvities;

import butterknife.internal.DebouncingOnClickListener;

class AgreementClickListener2 extends DebouncingOnClickListener {
  final RegisterActivity$$ViewInjector injector;
  final RegisterActivity target;

  AgreementClickListener2(RegisterActivity$$ViewInjector injector, RegisterActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(
    android.view.View view
  ) {
    // The ButterKnife base class has already dropped rapid repeat clicks before this method runs.
    target.agreement();
  }
}
