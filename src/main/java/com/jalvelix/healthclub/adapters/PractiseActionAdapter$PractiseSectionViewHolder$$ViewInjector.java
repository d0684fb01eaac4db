/*
 * Binds the four text-view fields of a PractiseActionAdapter row holder to views in a row and
 * clears them again; the holder's constructor starts inject through ButterKnife.inject.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jalvelix.healthclub.R;

public class PractiseActionAdapter$PractiseSectionViewHolder$$ViewInjector<T extends PractiseActionAdapter.PractiseSectionViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each field is found by its id in source and cast to the field's type; the quoted label names
   * the field in the error raised when a view is missing or mistyped.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_index, "field 'index'");
    target.index = finder.castView(view, R.id.action_index, "field 'index'");
    view = finder.findRequiredView(source, R.id.action_name, "field 'name'");
    target.name = finder.castView(view, R.id.action_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.action_times, "field 'times'");
    target.times = finder.castView(view, R.id.action_times, "field 'times'");
    view = finder.findRequiredView(source, R.id.action_frequency, "field 'frequency'");
    target.frequency = finder.castView(view, R.id.action_frequency, "field 'frequency'");
  }

  /**
   * Drops every view reference held by the holder.
   */
  @Override public void reset(T target) {
    target.index = null;
    target.name = null;
    target.times = null;
    target.frequency = null;
  }
}
