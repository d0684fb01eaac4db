package com.jalvelix.healthclub.actvities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.at;

/**
 * Adapter for the plan-step pager; b() returns a fixed 3 regardless of activity state.
 */
class StepPagerAdapter extends at {
    final GeneratePlanActivity activity;

    public StepPagerAdapter(GeneratePlanActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment a(int pos) {
        return null;
    }

    @Override
    public int b() {
        return 3;
    }
}
