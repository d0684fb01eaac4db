/*
 * Debounced click handler that forwards the click to AddBankCardActivity.BtnNext().
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddBankCardNextListener extends DebouncingOnClickListener {
    final AddBankCardActivity$$ViewInjector injector;
    final AddBankCardActivity activity;

    AddBankCardNextListener(AddBankCardActivity$$ViewInjector injector, AddBankCardActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Debouncing collapses taps that arrive in quick succession, so the next step starts once
        // per burst.
        activity.BtnNext();
    }
}
