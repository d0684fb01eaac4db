/*
 * Binds InviteCodeFragment's invite-code field and confirm button from a root view, and gives the
 * button an InviteAcceptClickListener that holds this injector and the target. inject must run
 * before the fragment reads either field. reset nulls both fields, so the fragment keeps no view
 * references.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class InviteCodeFragment$$ViewInjector<T extends InviteCodeFragment> implements Injector<T> {

    @Override
    public void inject(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.invite_code, "field 'inviteCodeInput'");
        target.inviteCodeInput = finder.castView(view, R.id.invite_code, "field 'inviteCodeInput'");
        // findRequiredView fails instead of returning null when the id is absent, so a layout
        // without btn_sure stops injection here.
        view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'acceptInvite'");
        target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
        view.setOnClickListener(
                new InviteAcceptClickListener(this, target)
        );
    }

    @Override
    public void reset(T target) {
        target.inviteCodeInput = null;
        target.btnSure = null;
    }
}
