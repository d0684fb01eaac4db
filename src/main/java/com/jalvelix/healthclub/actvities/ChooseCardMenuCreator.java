/*
 * Builds the swipe menu for each card row in the chooser. The menu has a single grey delete item,
 * width 360, with an 18-size title in the primary color. This item sits at index 0, the index
 * ChooseCardMenuItemListener treats as delete.
 */
package com.jalvelix.healthclub.actvities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.jalvelix.healthclub.R;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

class ChooseCardMenuCreator implements SwipeMenuCreator {
    final ChooseCardActivity activity;

    ChooseCardMenuCreator(ChooseCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9, 0xCE)));
        deleteItem.setWidth(360);
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(18);
        deleteItem.setTitleColor(activity.getResources().getColor(R.color.primary));
        menu.addMenuItem(deleteItem);
    }
}
