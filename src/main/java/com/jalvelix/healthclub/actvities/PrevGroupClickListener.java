/*
 * Routes a debounced tap to LandscapePresenter.prevGroup; DebouncingOnClickListener's onClick
 * filters repeated taps before calling doClick, and the clicked view is ignored.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrevGroupClickListener
        extends DebouncingOnClickListener
{
    final LandscapePresenter$$ViewInjector injector;
    final LandscapePresenter presenter;

    PrevGroupClickListener(LandscapePresenter$$ViewInjector injector, LandscapePresenter presenter)
    {
        this.injector = injector;
        this.presenter = presenter;
    }

    public void doClick(View view)
    {
        this.presenter.prevGroup();
    }
}
