/*
 * Calls ReportActivity.play when the bound view is tapped, through butterknife's
 * DebouncingOnClickListener, so a quick double tap does not call play twice.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportPlayClick extends DebouncingOnClickListener {
    final ReportActivity$$ViewInjector injector;
    final ReportActivity reportActivity;

    ReportPlayClick(ReportActivity$$ViewInjector injector, ReportActivity reportActivity) {
        this.injector = injector;
        this.reportActivity = reportActivity;
    }

    @Override
    public void doClick(View view) {
        this.reportActivity.play();
    }
}
