/*
 * Binds PractiseCreditActivity's three views, each as a required view, so ButterKnife's
 * findRequiredView throws with the field's description when any id is missing. reset nulls the
 * same three fields.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

public class PractiseCreditActivity$$ViewInjector<T extends PractiseCreditActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.practiseCredit = finder.castView((View) finder.findRequiredView(source, R.id.practise_credit, "field 'practiseCredit'"), R.id.practise_credit, "field 'practiseCredit'");
    target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    target.creditList = finder.castView((View) finder.findRequiredView(source, R.id.credit_list, "field 'creditList'"), R.id.credit_list, "field 'creditList'");
  }

  @Override public void reset(T target) {
    target.practiseCredit = null;
    target.refreshLayout = null;
    target.creditList = null;
  }
}
