/*
 * Binds click listeners for RemindActivity's go and delay buttons, built from this injector and
 * the target. No fields are injected, so reset has nothing to clear.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

public class RemindActivity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.RemindActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_go, "method 'goPractise'");
    view.setOnClickListener(new RemindPractiseClick(this, target));
    view = (View) finder.findRequiredView(source, R.id.btn_delay, "method 'delay'");
    view.setOnClickListener(new RemindDelayClick(this, target));
  }

  @Override public void reset(T target) {
  }
}
