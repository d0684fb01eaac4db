/*
 * Debounced click handler that forwards taps to ReportActivity.clickMessage; the
 * DebouncingOnClickListener base lets one click through and ignores repeats until it re-arms.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportMessageClick extends DebouncingOnClickListener {
    final ReportActivity$$ViewInjector injector;
    final ReportActivity activity;

    ReportMessageClick(ReportActivity$$ViewInjector injector, ReportActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickMessage();
    }
}
