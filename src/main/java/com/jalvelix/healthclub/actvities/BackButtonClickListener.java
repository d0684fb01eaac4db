/*
 * Routes a debounced click to LandscapePresenter.onBackBtnClick; Butter Knife's
 * DebouncingOnClickListener filters repeated taps and calls doClick, and the clicked view plays no
 * part in the call.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackButtonClickListener
  extends DebouncingOnClickListener
{
  final LandscapePresenter$$ViewInjector injector;
  final LandscapePresenter presenter;

  BackButtonClickListener(LandscapePresenter$$ViewInjector injector, LandscapePresenter presenter)
  {
    this.injector = injector;
    this.presenter = presenter;
  }
  
  public void doClick(View view)
  {
    this.presenter.onBackBtnClick();
  }
}
