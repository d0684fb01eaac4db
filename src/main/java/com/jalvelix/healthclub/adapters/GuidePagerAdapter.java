/*
 * The page count comes from the fragments list. Each page is a new GuideFragment built from the
 * image at that position and flagged as last on the final page.
 */
package com.jalvelix.healthclub.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalvelix.healthclub.fragments.GuideFragment;

import java.util.List;

/**
 * Pages of the guide: one page per guide image, the enter button on the last one.
 */
public class GuidePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final int[] images;

    public GuidePagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments, int[] images) {
        super(fm);
        this.fragments = fragments;
        this.images = images;
    }

    @Override
    public Fragment getItem(int position) {
        // images needs at least as many entries as fragments; with three fragments, position 2
        // gets the last-page flag.
        return GuideFragment.newInstance(images[position], position == fragments.size() - 1);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
