/*
 * Binds TodayPlanActivity's four view fields to views found by id in the given source, and clears
 * them again on reset. Each lookup uses findRequiredView, so a layout lacking one of the ids fails
 * at inject time with the quoted field description instead of leaving a null field.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class TodayPlanActivity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.TodayPlanActivity> implements ButterKnife.Injector<T> {
  /**
   * castView converts the found View to the field's declared type, so an id pointing at a view of
   * another class fails here.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.total_action, "field 'totalAction'");
    target.totalAction = finder.castView(view, R.id.total_action, "field 'totalAction'");
    view = finder.findRequiredView(source, R.id.time_cost, "field 'timeCost'");
    target.timeCost = finder.castView(view, R.id.time_cost, "field 'timeCost'");
    view = finder.findRequiredView(source, R.id.calories_cost, "field 'caloriesCost'");
    target.caloriesCost = finder.castView(view, R.id.calories_cost, "field 'caloriesCost'");
    view = finder.findRequiredView(source, R.id.list, "field 'sectionListView'");
    target.sectionListView = finder.castView(view, R.id.list, "field 'sectionListView'");
  }

  @Override public void reset(T target) {
    target.totalAction = null;
    target.timeCost = null;
    target.caloriesCost = null;
    target.sectionListView = null;
  }
}
