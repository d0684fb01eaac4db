/*
 * Debounced click handler on the withdrawal confirmation screen. Each accepted click calls the
 * activity's widthDrawalRecord to show the withdrawal record.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawRecordClickListener extends DebouncingOnClickListener {
    final ConfirmWithdrawalActivity$$ViewInjector injector;
    final ConfirmWithdrawalActivity activity;

    WithdrawRecordClickListener(ConfirmWithdrawalActivity$$ViewInjector injector,
                                            ConfirmWithdrawalActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.widthDrawalRecord();
    }
}
