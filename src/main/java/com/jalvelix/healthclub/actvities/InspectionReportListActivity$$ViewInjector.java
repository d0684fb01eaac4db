/*
 * Fills InspectionReportListActivity's list, refresh layout and empty-state text by required
 * lookup, and sends clicks on R.id.test to its test method through a debounced listener. reset
 * clears the three fields; the click listener stays on its view.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

public class InspectionReportListActivity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.InspectionReportListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_no_context, "field 'tvNoContext'");
    target.tvNoContext = finder.castView(view, R.id.tv_no_context, "field 'tvNoContext'");
    // This view is looked up only to attach the listener; the activity keeps no field for it.
    view = finder.findRequiredView(source, R.id.test, "method 'test'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.test();
        }
      });
  }

  @Override public void reset(T target) {
    target.listView = null;
    target.refreshLayout = null;
    target.tvNoContext = null;
  }
}
