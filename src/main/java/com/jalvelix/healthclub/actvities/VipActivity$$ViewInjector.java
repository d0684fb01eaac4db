/*
 * Connects VipActivity's back-home button to backHome and its server image to serverDesc through
 * debounced click listeners. Neither view is kept in a field, so reset has nothing to clear.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvelix.healthclub.R;

public class VipActivity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.VipActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the source has no view with this ID.
    view = finder.findRequiredView(source, R.id.btn_back_home, "method 'backHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.backHome();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_vip_server, "method 'serverDesc'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.serverDesc();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
