/*
 * Turns a debounced tap into InvitePaySuccessActivity.Sure; DebouncingOnClickListener's onClick
 * filters repeated taps before calling doClick, and the clicked view is ignored.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SureClickListener2
        extends DebouncingOnClickListener
{
    final InvitePaySuccessActivity$$ViewInjector injector;
    final InvitePaySuccessActivity activity;

    SureClickListener2(InvitePaySuccessActivity$$ViewInjector injector, InvitePaySuccessActivity activity)
    {
        this.injector = injector;
        this.activity = activity;
    }

    public void doClick(View view)
    {
        this.activity.Sure();
    }
}
