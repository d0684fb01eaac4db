package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.R;

class MainPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Page 1 gets the primary dark status bar colour; every other page gets a transparent one.
     */
    public void onPageSelected(int position) {
        if (position == 1) {
            activity.setStatusBarColor(R.color.primary_dark);
        } else {
            activity.setStatusBarColor(R.color.transparent);
        }
        // The pager has just made the Me page if it was not there: it gets the snapshot count.
        if (position == 2) {
            new RedPointTask(activity).execute();
        }
    }

    public void onPageScrollStateChanged(int state) {

    }
}
