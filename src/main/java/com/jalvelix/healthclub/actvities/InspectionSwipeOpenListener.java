package com.jalvelix.healthclub.actvities;

import com.baoyz.swipemenulistview.SwipeMenuListView;

class InspectionSwipeOpenListener
        implements SwipeMenuListView.OnMenuStateChangeListener
{
    final InspectionReportListActivity activity;

    InspectionSwipeOpenListener(InspectionReportListActivity paramInspectionReportListActivity)
    {
        this.activity = paramInspectionReportListActivity;
    }

    public void onMenuOpen(int paramInt) {}

    public void onMenuClose(int paramInt)
    {
        // Re-enables pull-to-refresh, undoing InspectionSwipeStateListener.onSwipeStart.
        this.activity.refreshLayout.setEnabled(true);
    }
}
