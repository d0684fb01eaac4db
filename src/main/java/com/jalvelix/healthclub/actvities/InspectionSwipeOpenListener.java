package com.jalvelix.healthclub.actvities;

class InspectionSwipeOpenListener
        implements com.baoyz.swipemenulistview.h
{
    final InspectionReportListActivity activity;

    InspectionSwipeOpenListener(InspectionReportListActivity paramInspectionReportListActivity)
    {
        this.activity = paramInspectionReportListActivity;
    }

    public void a(int paramInt) {}

    public void b(int paramInt)
    {
        // Re-enables pull-to-refresh, undoing InspectionSwipeStateListener.a.
        this.activity.refreshLayout.setEnabled(true);
    }
}
