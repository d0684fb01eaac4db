/*
 * Forwards a debounced click on the video settings screen to VideoSettingActivity.clearCache(),
 * with butterknife's base class ignoring clicks that arrive too soon after the last one.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearCacheClickListener extends DebouncingOnClickListener {
  final VideoSettingActivity$$ViewInjector viewInjector;
  final VideoSettingActivity activity;

  ClearCacheClickListener(VideoSettingActivity$$ViewInjector viewInjector, VideoSettingActivity activity) {
    this.viewInjector = viewInjector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clearCache();
  }
}
