/*
 * Forwards a debounced click on its bound view to RegisterActivity.weixinRegist().
 */
package com.jalvelix.healthclub.actvities;

import butterknife.internal.DebouncingOnClickListener;

class WeixinRegistClickListener extends DebouncingOnClickListener {
  final RegisterActivity$$ViewInjector injector;
  final RegisterActivity target;

  WeixinRegistClickListener(RegisterActivity$$ViewInjector injector, RegisterActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(
    android.view.View view
  ) {
    // The ButterKnife base class filters rapid repeat clicks before doClick is called.
    target.weixinRegist();
  }
}
