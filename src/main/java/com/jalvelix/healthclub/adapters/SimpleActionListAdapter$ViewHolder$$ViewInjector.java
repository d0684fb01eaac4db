/*
 * Binds the name, times and frequency views of an action row to the holder's fields, and reset
 * sets all three back to null. inject looks up each id in the source, fails with the quoted
 * description if it is missing, and casts the view to the field's TextView type.
 */
package com.jalvelix.healthclub.adapters;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class SimpleActionListAdapter$ViewHolder$$ViewInjector<T extends SimpleActionListAdapter$ViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.name = finder.castView(finder.findRequiredView(source, R.id.action_name, "field 'name'"), R.id.action_name, "field 'name'");
    target.times = finder.castView(finder.findRequiredView(source, R.id.action_times, "field 'times'"), R.id.action_times, "field 'times'");
    target.frequency = finder.castView(finder.findRequiredView(source, R.id.action_frequency, "field 'frequency'"), R.id.action_frequency, "field 'frequency'");
  }

  @Override
  public void reset(T target) {
    target.name = null;
    target.times = null;
    target.frequency = null;
  }
}
