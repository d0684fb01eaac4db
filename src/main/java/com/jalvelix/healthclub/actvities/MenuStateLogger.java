/*
 * Logs swipe-menu open and close events at info level under the tag test. The row position is
 * received but left out of the log.
 */
package com.jalvelix.healthclub.actvities;

import android.util.Log;

import com.baoyz.swipemenulistview.SwipeMenuListView;

class MenuStateLogger implements SwipeMenuListView.OnMenuStateChangeListener {
    final ChooseCardActivity activity;

    MenuStateLogger(ChooseCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuOpen(int position) {
        Log.i("test", "onMenuOpen");
    }

    @Override
    public void onMenuClose(int position) {
        Log.i("test", "onMenuClose");
    }
}
