package com.jalvelix.healthclub.actvities;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class InspectionSwipeItemListener
        implements SwipeMenuListView.OnMenuItemClickListener
{
    final InspectionReportListActivity activity;

    InspectionSwipeItemListener(InspectionReportListActivity paramInspectionReportListActivity)
    {
        this.activity = paramInspectionReportListActivity;
    }

    /**
     * paramInt1 is the row; paramInt2 is the index of the tapped menu item. Any index other than 0
     * does nothing.
     */
    public boolean onMenuItemClick(int paramInt1, SwipeMenu menu, int paramInt2)
    {
        switch (paramInt2)
        {
            // the delete item
            case 0:
                this.activity.adapter.removeItem(paramInt1);
                // Notifying after the removal makes the list redraw without the deleted row.
                this.activity.adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        // Always returns false.
        return false;
    }
}
