package com.jalvelix.healthclub.actvities;

class InspectionSwipeStateListener
        implements com.baoyz.swipemenulistview.i
{
    final InspectionReportListActivity activity;

    InspectionSwipeStateListener(InspectionReportListActivity paramInspectionReportListActivity)
    {
        this.activity = paramInspectionReportListActivity;
    }

    public void a(int paramInt)
    {
        // Turns pull-to-refresh off. InspectionSwipeOpenListener.b turns it back on; the two must
        // stay paired or refresh stays off.
        this.activity.refreshLayout.setEnabled(false);
    }

    public void b(int paramInt) {}
}
