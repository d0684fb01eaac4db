/*
 * Menu-state listener for InspectionReportListActivity's swipe list; only the close event acts,
 * and onMenuOpen is empty, so nothing here re-enables refreshLayout while a menu is open.
 */
package com.jalvelix.healthclub.actvities;

import com.baoyz.swipemenulistview.SwipeMenuListView;

class InspectionSwipeOpenListener
        implements SwipeMenuListView.OnMenuStateChangeListener
{
    final InspectionReportListActivity activity;

    InspectionSwipeOpenListener(InspectionReportListActivity activity)
    {
        this.activity = activity;
    }

    public void onMenuOpen(int position) {}

    public void onMenuClose(int position)
    {
        // Re-enables pull-to-refresh, undoing InspectionSwipeStateListener.onSwipeStart.
        this.activity.refreshLayout.setEnabled(true);
    }
}
