/*
 * Binds StrangerFragment's refreshLayout and strangerList fields to the views with ids
 * refresh_layout and stranger_list, and sets both fields back to null in reset.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class StrangerFragment$$ViewInjector<T extends StrangerFragment> implements Injector<T> {

    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the view is absent, and
        // castView checks the type, so a layout that lacks either view fails at inject time.
        view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = (SwipyRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.stranger_list, "field 'strangerList'");
        target.strangerList = (ListView) finder.castView(view, R.id.stranger_list, "field 'strangerList'");
    }

    @Override
    public void reset(T target) {
        target.refreshLayout = null;
        target.strangerList = null;
    }

}
