/*
 * Binds the date and hint views of a leave or rest-day row to its holder fields, and reset sets
 * both fields back to null.
 */
package com.jalvelix.healthclub.adapters;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

public class PractiseSnapshotAdapter$RestViewHolder$$ViewInjector<T extends PractiseSnapshotAdapter$RestViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup fails with the quoted description if the id is absent from the rest row layout.
    target.practiseDate = finder.castView(finder.findRequiredView(source, R.id.practise_date, "field 'practiseDate'"), R.id.practise_date, "field 'practiseDate'");
    target.practiseHint = finder.castView(finder.findRequiredView(source, R.id.practise_hint, "field 'practiseHint'"), R.id.practise_hint, "field 'practiseHint'");
  }

  @Override
  public void reset(T target) {
    target.practiseDate = null;
    target.practiseHint = null;
  }
}
