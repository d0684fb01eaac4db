/*
 * Turns a debounced tap into InviteStatementActivity.raceDesc; DebouncingOnClickListener's onClick
 * filters repeated taps before calling doClick, and the clicked view is ignored.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RaceDescClickListener2
        extends DebouncingOnClickListener
{
    final InviteStatementActivity$$ViewInjector injector;
    final InviteStatementActivity activity;

    RaceDescClickListener2(InviteStatementActivity$$ViewInjector injector, InviteStatementActivity activity)
    {
        this.injector = injector;
        this.activity = activity;
    }

    public void doClick(View view)
    {
        this.activity.raceDesc();
    }
}
