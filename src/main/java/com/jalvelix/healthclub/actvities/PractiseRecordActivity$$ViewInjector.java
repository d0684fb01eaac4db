/*
 * Binds the six views of the practice record screen onto the fields of a PractiseRecordActivity.
 * For each one, inject finds the id in the source, casts it to the field type and assigns it.
 * reset nulls the same six fields. The quoted field names match the target's fields exactly,
 * capitalised RecordTitle and HistoryPlanListView included, because they are used when a lookup
 * fails.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

public class PractiseRecordActivity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.PractiseRecordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.practise_record_title, "field 'RecordTitle'");
    target.RecordTitle = finder.castView(view, R.id.practise_record_title, "field 'RecordTitle'");
    view = finder.findRequiredView(source, R.id.total_action, "field 'totalAction'");
    target.totalAction = finder.castView(view, R.id.total_action, "field 'totalAction'");
    view = finder.findRequiredView(source, R.id.total_cost, "field 'totalCost'");
    target.totalCost = finder.castView(view, R.id.total_cost, "field 'totalCost'");
    view = finder.findRequiredView(source, R.id.total_calories, "field 'totalCalories'");
    target.totalCalories = finder.castView(view, R.id.total_calories, "field 'totalCalories'");
    view = finder.findRequiredView(source, R.id.list, "field 'HistoryPlanListView'");
    target.HistoryPlanListView = finder.castView(view, R.id.list, "field 'HistoryPlanListView'");
  }

  /**
   * Nulls each view set in inject, in the same order, so the activity keeps no reference to them.
   */
  @Override public void reset(T target) {
    target.swipeRefreshLayout = null;
    target.RecordTitle = null;
    target.totalAction = null;
    target.totalCost = null;
    target.totalCalories = null;
    target.HistoryPlanListView = null;
  }
}
