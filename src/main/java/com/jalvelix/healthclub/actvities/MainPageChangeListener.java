package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.R;

class MainPageChangeListener implements android.support.v4.view.ei {

    final MainActivity activity;

    MainPageChangeListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Page 1 gets the primary dark status bar colour; every other page gets a transparent one.
     */
    public void b(int position) {
        if (position == 1) {
            activity.setStatusBarColor(R.color.primary_dark);
        } else {
            activity.setStatusBarColor(R.color.transparent);
        }
    }

    public void a(int state) {

    }
}
