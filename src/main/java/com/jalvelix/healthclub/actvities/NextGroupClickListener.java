package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debouncing listener, so a double tap advances only one group.
 */
class NextGroupClickListener
        extends DebouncingOnClickListener
{
    final LandscapePresenter$$ViewInjector injector;
    final LandscapePresenter presenter;

    NextGroupClickListener(LandscapePresenter$$ViewInjector paramViewInjector, LandscapePresenter paramLandscapePresenter)
    {
        this.injector = paramViewInjector;
        this.presenter = paramLandscapePresenter;
    }

    public void doClick(View paramView)
    {
        this.presenter.nextGroup();
    }
}
