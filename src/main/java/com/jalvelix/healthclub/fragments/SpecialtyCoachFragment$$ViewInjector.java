/*
 * Binds SpecialtyCoachFragment's refresh layout and coach list from a root view. No listeners are
 * attached here, because the fragment sets its refresh and item-click handlers itself in
 * onViewCreated. reset nulls both fields.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class SpecialtyCoachFragment$$ViewInjector<T extends SpecialtyCoachFragment> implements Injector<T> {

    @Override
    public void inject(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.specialty_list, "field 'specialtyListView'");
        target.specialtyListView = finder.castView(view, R.id.specialty_list, "field 'specialtyListView'");
    }

    @Override
    public void reset(T target) {
        target.refreshLayout = null;
        target.specialtyListView = null;
    }
}
