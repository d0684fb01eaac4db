package com.jalvelix.healthclub.actvities;

import com.baoyz.swipemenulistview.SwipeMenuListView;

class InspectionSwipeStateListener
        implements SwipeMenuListView.OnSwipeListener
{
    final InspectionReportListActivity activity;

    InspectionSwipeStateListener(InspectionReportListActivity activity)
    {
        this.activity = activity;
    }

    public void onSwipeStart(int position)
    {
        // Turns pull-to-refresh off. InspectionSwipeOpenListener.onMenuClose turns it back on; the two must
        // stay paired or refresh stays off.
        this.activity.refreshLayout.setEnabled(false);
    }

    public void onSwipeEnd(int position) {}
}
