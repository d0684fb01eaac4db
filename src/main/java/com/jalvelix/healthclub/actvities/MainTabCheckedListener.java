/*
 * Keeps the bottom tab group in step with the main ViewPager: a checked tab selects page 0, 1 or 2
 * and records the same index in redPointCount.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.R;

class MainTabCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    final MainActivity activity;

    MainTabCheckedListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Any id other than the three tabs leaves both the pager and redPointCount unchanged.
            default: {
                break;
            }
            case R.id.home: {
                activity.mViewPager.setCurrentItem(0);
                activity.redPointCount = 0;
                return;
            }
            case R.id.discovery: {
                activity.mViewPager.setCurrentItem(1);
                activity.redPointCount = 1;
                return;
            }
            case R.id.me: {
                activity.mViewPager.setCurrentItem(2);
                // This last case needs no return, because control simply leaves the switch.
                activity.redPointCount = 2;
            }
        }
    }
}
