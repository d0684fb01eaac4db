/*
 * Builds the swipe menu shown for each row of InspectionReportListActivity's list: one titled item
 * in white on grey, which becomes menu index 0, the index InspectionSwipeItemListener treats as
 * delete.
 */
package com.jalvelix.healthclub.actvities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

class InspectionSwipeMenuCreator
        implements SwipeMenuCreator
{
    final InspectionReportListActivity activity;

    InspectionSwipeMenuCreator(InspectionReportListActivity activity)
    {
        this.activity = activity;
    }

    // Adds the single delete item to the swipe menu
    public void create(SwipeMenu menu)
    {
        SwipeMenuItem menuItem = new SwipeMenuItem(this.activity.getApplicationContext());
        // Color.rgb always sets alpha to 255, so the grey background is fully opaque.
        menuItem.setBackground(new ColorDrawable(Color.rgb(201, 201, 206)));
        menuItem.setWidth(360);
        menuItem.setTitle("删除");
        menuItem.setTitleSize(18);
        menuItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(menuItem);
    }
}
