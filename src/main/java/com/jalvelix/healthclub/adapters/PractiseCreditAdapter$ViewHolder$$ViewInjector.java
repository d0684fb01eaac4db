/*
 * Binds the four text-view fields of a PractiseCreditAdapter row holder to views in a row and
 * clears them again; the holder's constructor starts inject through ButterKnife.inject.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jalvelix.healthclub.R;

public class PractiseCreditAdapter$ViewHolder$$ViewInjector<T extends PractiseCreditAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each field is found by its id in source and cast to the field's type; the quoted label names
   * the field in the error raised when a view is missing or mistyped.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.credit, "field 'credit'");
    target.credit = finder.castView(view, R.id.credit, "field 'credit'");
    view = finder.findRequiredView(source, R.id.credit_desc, "field 'creditDesc'");
    target.creditDesc = finder.castView(view, R.id.credit_desc, "field 'creditDesc'");
    view = finder.findRequiredView(source, R.id.credit_date, "field 'creditDate'");
    target.creditDate = finder.castView(view, R.id.credit_date, "field 'creditDate'");
    view = finder.findRequiredView(source, R.id.credit_time, "field 'creditTime'");
    target.creditTime = finder.castView(view, R.id.credit_time, "field 'creditTime'");
  }

  /**
   * Drops every view reference held by the holder.
   */
  @Override public void reset(T target) {
    target.credit = null;
    target.creditDesc = null;
    target.creditDate = null;
    target.creditTime = null;
  }
}
