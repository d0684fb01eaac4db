/*
 * Keeps InspectionReportActivity's pager in step with the report-type radio group: each of the six
 * buttons maps to a tab index from 0 to 5, stored in pendingTab and then shown with
 * setCurrentItem. Any other checked id, including -1 when the group is cleared, returns without
 * touching either.
 */
package com.jalvelix.healthclub.actvities;

import android.widget.RadioGroup;

import com.jalvelix.healthclub.R;

class ReportTypeCheckListener
        implements RadioGroup.OnCheckedChangeListener
{
    final InspectionReportActivity activity;

    ReportTypeCheckListener(InspectionReportActivity activity)
    {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        switch (checkedId)
        {
            default:
                return;
            // Tab order must match SuggestionPagerAdapter, where position p loads suggestion type
            // p + 1; for example, R.id.meal gives tab 3 and type 4.
            case R.id.clock:
                this.activity.pendingTab = 0;
                this.activity.mViewPager.setCurrentItem(this.activity.pendingTab);
                return;
            case R.id.traffic:
                this.activity.pendingTab = 1;
                this.activity.mViewPager.setCurrentItem(this.activity.pendingTab);
                return;
            case R.id.office:
                this.activity.pendingTab = 2;
                this.activity.mViewPager.setCurrentItem(this.activity.pendingTab);
                return;
            case R.id.meal:
                this.activity.pendingTab = 3;
                this.activity.mViewPager.setCurrentItem(this.activity.pendingTab);
                return;
            case R.id.rest:
                this.activity.pendingTab = 4;
                this.activity.mViewPager.setCurrentItem(this.activity.pendingTab);
                return;
            case R.id.other:
                this.activity.pendingTab = 5;
                this.activity.mViewPager.setCurrentItem(this.activity.pendingTab);
                return;
        }
    }
}
