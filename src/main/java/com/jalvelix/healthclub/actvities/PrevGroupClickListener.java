package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debouncing listener, so a double tap moves back only one group.
 */
class PrevGroupClickListener
        extends DebouncingOnClickListener
{
    final LandscapePresenter$$ViewInjector injector;
    final LandscapePresenter presenter;

    PrevGroupClickListener(LandscapePresenter$$ViewInjector paramViewInjector, LandscapePresenter paramLandscapePresenter)
    {
        this.injector = paramViewInjector;
        this.presenter = paramLandscapePresenter;
    }

    public void doClick(View paramView)
    {
        this.presenter.prevGroup();
    }
}
