/*
 * Forwards a debounced click to InviteCodeFragment.acceptInvite(). The DebouncingOnClickListener
 * base drops rapid repeat taps, so a quick double tap does not call acceptInvite twice.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteAcceptClickListener extends DebouncingOnClickListener {
    final InviteCodeFragment$$ViewInjector viewInjector;
    final InviteCodeFragment inviteFragment;

    InviteAcceptClickListener(InviteCodeFragment$$ViewInjector viewInjector, InviteCodeFragment inviteFragment) {
        this.viewInjector = viewInjector;
        this.inviteFragment = inviteFragment;
    }

    @Override
    public void doClick(View view) {
        inviteFragment.acceptInvite();
    }
}
