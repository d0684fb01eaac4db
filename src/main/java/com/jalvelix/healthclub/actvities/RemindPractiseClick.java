/*
 * Forwards taps on the bound view to RemindActivity.goPractise, with butterknife's
 * DebouncingOnClickListener ignoring rapid repeat taps.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemindPractiseClick extends DebouncingOnClickListener {
    final RemindActivity$$ViewInjector injector;
    final RemindActivity activity;

    RemindPractiseClick(RemindActivity$$ViewInjector injector, RemindActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.goPractise();
    }
}
