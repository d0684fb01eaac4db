/*
 * Forwards a debounced click on the VIP screen to VipActivity.backHome(), with butterknife's base
 * class ignoring clicks that arrive too soon after the last one.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipBackClickListener extends DebouncingOnClickListener {
  final VipActivity$$ViewInjector viewInjector;
  final VipActivity activity;

  VipBackClickListener(VipActivity$$ViewInjector viewInjector, VipActivity activity) {
    this.viewInjector = viewInjector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.backHome();
  }
}
