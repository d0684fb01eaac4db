package com.jalvelix.healthclub.actvities;

import android.util.Log;

import com.baoyz.swipemenulistview.i;

class SwipeStateLogger implements i {
    final ChooseCardActivity activity;

    SwipeStateLogger(ChooseCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
        Log.i("test", "onSwipeStart");
    }

    @Override
    public void b(int position) {
        Log.i("test", "onSwipeEnd");
    }
}
