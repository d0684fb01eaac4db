/*
 * Logs the start and end of a row swipe at info level under the tag test. The row position is not
 * included in the log.
 */
package com.jalvelix.healthclub.actvities;

import android.util.Log;

import com.baoyz.swipemenulistview.SwipeMenuListView;

class SwipeStateLogger implements SwipeMenuListView.OnSwipeListener {
    final ChooseCardActivity activity;

    SwipeStateLogger(ChooseCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeStart(int position) {
        Log.i("test", "onSwipeStart");
    }

    @Override
    public void onSwipeEnd(int position) {
        Log.i("test", "onSwipeEnd");
    }
}
