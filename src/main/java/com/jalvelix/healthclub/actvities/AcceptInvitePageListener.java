/*
 * Writes the page a view pager settles on into the invite-acceptance activity, ignoring scroll
 * progress and scroll-state changes.
 */
package com.jalvelix.healthclub.actvities;

import android.support.v4.view.ViewPager;

class AcceptInvitePageListener implements ViewPager.OnPageChangeListener {
    final AcceptInviteActivity activity;

    AcceptInvitePageListener(AcceptInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // pendingIndex is static, so every instance of the activity shares the same value.
        AcceptInviteActivity.pendingIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
