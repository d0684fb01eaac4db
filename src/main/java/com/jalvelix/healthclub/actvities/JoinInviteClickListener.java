/*
 * Turns a debounced tap into InviteStatementActivity.joinInvite; DebouncingOnClickListener's
 * onClick filters repeated taps before calling doClick, and the clicked view is ignored.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JoinInviteClickListener
        extends DebouncingOnClickListener
{
    final InviteStatementActivity$$ViewInjector injector;
    final InviteStatementActivity activity;

    JoinInviteClickListener(InviteStatementActivity$$ViewInjector injector, InviteStatementActivity activity)
    {
        this.injector = injector;
        this.activity = activity;
    }

    public void doClick(View view)
    {
        this.activity.joinInvite();
    }
}
