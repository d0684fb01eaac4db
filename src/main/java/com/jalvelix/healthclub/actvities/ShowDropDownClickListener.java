/*
 * Click listener set up by BalanceDetailActivity's view injector. Each click that gets past the
 * debounce calls showDropDown with the clicked view as the anchor.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowDropDownClickListener extends DebouncingOnClickListener {
    ShowDropDownClickListener(BalanceDetailActivity$$ViewInjector viewInjector, final BalanceDetailActivity activity) {
        super();
        this.injector = viewInjector;
        this.activity = activity;
    }

    final BalanceDetailActivity$$ViewInjector injector;
    final BalanceDetailActivity activity;

    @Override
    public void doClick(View view) {
        activity.showDropDown(view);
    }
}
