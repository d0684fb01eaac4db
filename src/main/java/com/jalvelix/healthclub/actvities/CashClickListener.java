/*
 * Forwards a debounced click on the wallet screen to WalletActivity.cash(); butterknife's
 * DebouncingOnClickListener drops clicks that follow too closely on an earlier one.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CashClickListener extends DebouncingOnClickListener {
  final WalletActivity$$ViewInjector viewInjector;
  final WalletActivity activity;

  CashClickListener(WalletActivity$$ViewInjector viewInjector, WalletActivity activity) {
    this.viewInjector = viewInjector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.cash();
  }
}
