package com.jalvelix.healthclub.actvities;

class InspectionSwipeItemListener
        implements com.baoyz.swipemenulistview.g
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
    public boolean a(int paramInt1, com.baoyz.swipemenulistview.a_2 menu, int paramInt2)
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
