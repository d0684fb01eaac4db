/*
 * Shows a tab strip over a view pager of discovery pages. onViewCreated pads the view below the
 * status bar, binds the views and keeps the host activity as a BaseActivity. It then gives the
 * pager a DiscoveryPagerAdapter built with the child fragment manager and links the tabs to the
 * pager.
 */
package com.jalvelix.healthclub.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.actvities.BaseActivity;

public class DiscoveryFragment extends BaseFragment {
    DiscoveryPagerAdapter pagerAdapter;
    @InjectView(R.id.indicator)
    TabLayout tabLayout;
    @InjectView(R.id.content)
    ViewPager viewPager;
    public BaseActivity activity;

    public static int tabIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discovery, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Top padding equal to the status bar height keeps the tab strip from being drawn under
        // the status bar.
        view.setPadding(0, getStatusBarHeight(), 0, 0);
        ButterKnife.inject(this, view);
        // The hosting activity must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) getActivity();

        pagerAdapter = new DiscoveryPagerAdapter(getChildFragmentManager(), activity);
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter so the tabs are created from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

}
