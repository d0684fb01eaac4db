/*
 * Binds tabLayout to the view with id indicator and viewPager to the view with id content, and
 * nulls both in reset.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jalvelix.healthclub.R;

public class DiscoveryFragment$$ViewInjector<T extends DiscoveryFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.indicator, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.indicator, "field 'tabLayout'");
        // Here the id content is a ViewPager; lookups search only the given source, so layouts
        // that use the same id for other widgets do not clash.
        view = finder.findRequiredView(source, R.id.content, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.content, "field 'viewPager'");
    }

    @Override
    public void reset(T target) {
        target.tabLayout = null;
        target.viewPager = null;
    }
}
