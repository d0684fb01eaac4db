/*
 * Click listener set up by the view injector. Each click that gets past the
 * DebouncingOnClickListener debounce calls mfinish() on WithdrawDetailActivity.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawFinishClickListener extends DebouncingOnClickListener {
    WithdrawFinishClickListener(WithdrawDetailActivity$$ViewInjector viewInjector, final WithdrawDetailActivity activity) {
        super();
        this.injector = viewInjector;
        this.activity = activity;
    }

    final WithdrawDetailActivity$$ViewInjector injector;
    final WithdrawDetailActivity activity;


    @Override
    public void doClick(View view) {
        activity.mfinish();
    }
}
