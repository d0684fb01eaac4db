/*
 * Debounced click handler that calls ReportActivity.hiderecode. The DebouncingOnClickListener base
 * swallows taps that follow too closely, so a burst of taps makes one call.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportHideRecordClick extends DebouncingOnClickListener {
    final ReportActivity$$ViewInjector injector;
    final ReportActivity activity;

    ReportHideRecordClick(ReportActivity$$ViewInjector injector, ReportActivity reportActivity) {
        this.injector = injector;
        this.activity = reportActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.hiderecode();
    }
}
