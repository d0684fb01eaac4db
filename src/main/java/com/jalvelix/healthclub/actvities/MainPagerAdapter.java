/*
 * Builds the three main-screen pages on demand for a ViewPager: index 0 is home, 1 is discovery
 * and 2 is settings. These match the page indices that MainTabCheckedListener selects.
 */
package com.jalvelix.healthclub.actvities;

import com.jalvelix.healthclub.fragments.BaseFragment;
import com.jalvelix.healthclub.fragments.DiscoveryFragment;
import com.jalvelix.healthclub.fragments.HomeFragment;
import com.jalvelix.healthclub.fragments.SettingFragment;

class MainPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    public MainPagerAdapter(android.support.v4.app.FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Each call creates a new fragment. FragmentStatePagerAdapter calls this only when it holds no
     * fragment for that position, and it applies any saved state to the new instance.
     */
    public android.support.v4.app.Fragment getItem(int position) {
        BaseFragment fragment;

        switch(position){
            case 1:
                fragment=new DiscoveryFragment();
                break;
            case 2:
                fragment=new SettingFragment();
                break;
            // The default covers 0 and any out-of-range index, so all of those yield a home page.
            default:
                fragment=new HomeFragment();
        }
        return fragment;
    }

    public int getCount() {
        // Fixed at three, so the pager never asks for positions beyond 2.
        return 3;
    }
}
