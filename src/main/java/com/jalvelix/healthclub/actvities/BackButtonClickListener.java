package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debouncing listener, so repeated taps reach onBackBtnClick once.
 */
class BackButtonClickListener
  extends DebouncingOnClickListener
{
  final LandscapePresenter$$ViewInjector injector;
  final LandscapePresenter presenter;

  BackButtonClickListener(LandscapePresenter$$ViewInjector paramViewInjector, LandscapePresenter paramLandscapePresenter)
  {
    this.injector = paramViewInjector;
    this.presenter = paramLandscapePresenter;
  }
  
  public void doClick(View paramView)
  {
    this.presenter.onBackBtnClick();
  }
}
