/*
 * ButterKnife injector for PaySuccessActivity: finds btn_i_know, throwing if the layout lacks it,
 * and wires its click to PaySuccessClickListener. Reset leaves that listener in place.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class PaySuccessActivity$$ViewInjector<T extends PaySuccessActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view = finder.findRequiredView(source, R.id.btn_i_know, "method 'IKnow'");
    view.setOnClickListener(new PaySuccessClickListener(this, target));
  }

  @Override public void reset(T target) {
  }
}
