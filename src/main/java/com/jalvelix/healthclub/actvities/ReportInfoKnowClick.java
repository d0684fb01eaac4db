/*
 * Forwards clicks to ReportInfoActivity.know through butterknife's DebouncingOnClickListener,
 * which ignores extra taps landing in the same short window as the first.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportInfoKnowClick extends DebouncingOnClickListener {
    final ReportInfoActivity$$ViewInjector injector;
    final ReportInfoActivity activity;

    ReportInfoKnowClick(ReportInfoActivity$$ViewInjector injector, ReportInfoActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.know();
    }
}
