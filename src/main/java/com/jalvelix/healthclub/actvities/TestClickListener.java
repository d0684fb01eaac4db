/*
 * Turns a debounced tap into InspectionReportListActivity.test, the same method NoReportLinkSpan
 * calls; DebouncingOnClickListener's onClick filters repeated taps before calling doClick.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestClickListener
        extends DebouncingOnClickListener
{
    final InspectionReportListActivity$$ViewInjector injector;
    final InspectionReportListActivity activity;

    TestClickListener(InspectionReportListActivity$$ViewInjector injector, InspectionReportListActivity activity)
    {
        this.injector = injector;
        this.activity = activity;
    }

    public void doClick(View view)
    {
        this.activity.test();
    }
}
