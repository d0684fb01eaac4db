package com.jalvelix.healthclub.actvities;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class InspectionSwipeItemListener
        implements SwipeMenuListView.OnMenuItemClickListener
{
    final InspectionReportListActivity activity;

    InspectionSwipeItemListener(InspectionReportListActivity activity)
    {
        this.activity = activity;
    }

    /**
     * position is the row; index is the index of the tapped menu item. Any index other than 0
     * does nothing.
     */
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index)
    {
        switch (index)
        {
            // the delete item
            case 0:
                this.activity.adapter.removeItem(position);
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
