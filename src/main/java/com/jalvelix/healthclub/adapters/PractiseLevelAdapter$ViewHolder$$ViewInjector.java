/*
 * Binds a PractiseLevelAdapter row holder's two text views and two image views to views in a row
 * and clears them again; the holder's constructor starts inject through ButterKnife.inject.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jalvelix.healthclub.R;

public class PractiseLevelAdapter$ViewHolder$$ViewInjector<T extends PractiseLevelAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each field is found by its id in source and cast to its type; the quoted label names the field
   * in the error for a missing or mistyped view.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.level_condition, "field 'condition'");
    target.condition = finder.castView(view, R.id.level_condition, "field 'condition'");
    view = finder.findRequiredView(source, R.id.level_name, "field 'name'");
    target.name = finder.castView(view, R.id.level_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.iv_level_icon, "field 'levelIcon'");
    target.levelIcon = finder.castView(view, R.id.iv_level_icon, "field 'levelIcon'");
    view = finder.findRequiredView(source, R.id.iv_point, "field 'point'");
    target.point = finder.castView(view, R.id.iv_point, "field 'point'");
  }

  /**
   * Drops every view reference held by the holder.
   */
  @Override public void reset(T target) {
    target.condition = null;
    target.name = null;
    target.levelIcon = null;
    target.point = null;
  }
}
