/*
 * Forwards a debounced click on its bound view to QrCodeActivity.share().
 */
package com.jalvelix.healthclub.actvities;

import butterknife.internal.DebouncingOnClickListener;

class QrCodeShareClickListener extends DebouncingOnClickListener {
  final QrCodeActivity$$ViewInjector injector;
  final QrCodeActivity target;

  QrCodeShareClickListener(QrCodeActivity$$ViewInjector injector, QrCodeActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(
    android.view.View view
  ) {
    // The ButterKnife base class filters rapid repeat clicks before doClick is called.
    target.share();
  }
}
