/*
 * Supplies the three pages of a tabbed pager, building a new fragment each time the pager asks for
 * a position. Only the invite-code page is handed the owning AcceptInviteActivity.
 */
package com.jalvelix.healthclub.actvities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jalvelix.healthclub.fragments.BaseFragment;
import com.jalvelix.healthclub.fragments.InviteCodeFragment;
import com.jalvelix.healthclub.fragments.SpecialtyCoachFragment;
import com.jalvelix.healthclub.fragments.StrangerFragment;

class AcceptInviteTabAdapter extends FragmentStatePagerAdapter {
    final AcceptInviteActivity activity;

    public AcceptInviteTabAdapter(AcceptInviteActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        // Position 0 builds the invite-code page and 1 the specialty-coach page. Every other
        // position falls to the stranger page, which with a count of 3 means position 2.
        switch (position) {
            case 0:
                fragment = new InviteCodeFragment(activity);
                break;
            case 1:
                fragment = new SpecialtyCoachFragment();
                break;
            default:
                fragment = new StrangerFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Keep this in step with the switch above: a larger count would repeat the stranger page
        // through the default branch.
        return 3;
    }
}
