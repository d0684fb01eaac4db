package com.jalvelix.healthclub.actvities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Supplies the swipe menu for each row of the report list.
 */
class InspectionSwipeMenuCreator
        implements com.baoyz.swipemenulistview.c
{
    final InspectionReportListActivity activity;

    InspectionSwipeMenuCreator(InspectionReportListActivity paramInspectionReportListActivity)
    {
        this.activity = paramInspectionReportListActivity;
    }

    // Adds the single delete item to the swipe menu
    public void a(com.baoyz.swipemenulistview.a_2 menu)
    {
        com.baoyz.swipemenulistview.d menuItem = new com.baoyz.swipemenulistview.d(this.activity.getApplicationContext());
        // Light grey background, rgb 201, 201, 206.
        menuItem.a(new ColorDrawable(Color.rgb(201, 201, 206)));
        menuItem.c(360);
        menuItem.a("删除");
        menuItem.a(18);
        menuItem.b(-1);
        // This is the only item added, so its index is 0, the index InspectionSwipeItemListener
        // treats as delete.
        menu.a(menuItem);
    }
}
