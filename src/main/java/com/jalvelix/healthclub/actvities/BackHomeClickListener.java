/*
 * Turns a debounced tap into GenerateSuccessActivity.backHome; DebouncingOnClickListener's onClick
 * filters repeated taps before calling doClick, and the clicked view is ignored.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackHomeClickListener
        extends DebouncingOnClickListener
{
    final GenerateSuccessActivity$$ViewInjector injector;
    final GenerateSuccessActivity activity;

    BackHomeClickListener(GenerateSuccessActivity$$ViewInjector injector, GenerateSuccessActivity activity)
    {
        this.injector = injector;
        this.activity = activity;
    }

    public void doClick(View view)
    {
        this.activity.backHome();
    }
}
