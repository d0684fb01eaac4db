package com.jalvelix.healthclub.actvities;

import android.util.Log;

import com.baoyz.swipemenulistview.h;

class MenuStateLogger implements h {
    final ChooseCardActivity activity;

    MenuStateLogger(ChooseCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
        Log.i("test", "onMenuOpen");
    }

    @Override
    public void b(int position) {
        Log.i("test", "onMenuClose");
    }
}
