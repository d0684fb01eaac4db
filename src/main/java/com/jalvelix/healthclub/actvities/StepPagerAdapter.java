package com.jalvelix.healthclub.actvities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Adapter for the plan-step pager; getCount() returns a fixed 3 regardless of activity state.
 */
class StepPagerAdapter extends FragmentStatePagerAdapter {
    final GeneratePlanActivity activity;

    public StepPagerAdapter(GeneratePlanActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int pos) {
        // a null page crashes the pager; the steps are separate activities, so the pages stay empty
        return new Fragment();
    }

    @Override
    public int getCount() {
        return 3;
    }
}
