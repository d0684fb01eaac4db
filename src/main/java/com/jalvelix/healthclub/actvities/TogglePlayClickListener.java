/*
 * Routes a debounced click on the video view to VideoViewPresenter.togglePlay(), with
 * butterknife's base class ignoring clicks that arrive too soon after the last one.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TogglePlayClickListener extends DebouncingOnClickListener {
  final VideoViewPresenter$$ViewInjector viewInjector;
  final VideoViewPresenter presenter;

  TogglePlayClickListener(VideoViewPresenter$$ViewInjector viewInjector, VideoViewPresenter presenter) {
    this.viewInjector = viewInjector;
    this.presenter = presenter;
  }

  @Override public void doClick(View view) {
    presenter.togglePlay();
  }
}
