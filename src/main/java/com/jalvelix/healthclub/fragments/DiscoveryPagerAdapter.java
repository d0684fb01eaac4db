/*
 * Supplies the two discovery tabs, a friend page at position 0 and a knowledge page at position 1.
 * Their titles come from a fixed array whose length sets the page count.
 */
package com.jalvelix.healthclub.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class DiscoveryPagerAdapter extends FragmentStatePagerAdapter {

	public static final String[] titles = { "合练", "知识" };

	Context context;

	public DiscoveryPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
        BaseFragment fragment;
        // Any position other than 1 gives the friend page. The static tabIndex holds the last page
        // built, which is not always the one on screen.
        if (position == 1){
            DiscoveryFragment.tabIndex = 1;
            fragment = new KnowledgeFragment();
        }else{
            DiscoveryFragment.tabIndex = 0;
            fragment = new FriendFragment();
        }
		return fragment;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

}
