/*
 * Forwards a debounced click on the wallet screen to WalletActivity.checkDetail(), so rapid repeat
 * taps reach the handler fewer times than they are made.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckDetailClickListener extends DebouncingOnClickListener {
  final WalletActivity$$ViewInjector viewInjector;
  final WalletActivity activity;

  CheckDetailClickListener(WalletActivity$$ViewInjector viewInjector, WalletActivity activity) {
    this.viewInjector = viewInjector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.checkDetail();
  }
}
