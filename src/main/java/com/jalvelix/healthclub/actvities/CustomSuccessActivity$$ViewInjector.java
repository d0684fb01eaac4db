/*
 * Attaches click listeners to three views of CustomSuccessActivity, each listener built from this
 * injector and the target; no fields are bound, so reset has nothing to clear.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class CustomSuccessActivity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.CustomSuccessActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout lacks the id, so all three ids
    // must exist.
    view = finder.findRequiredView(source, R.id.tv_vip_server, "method 'vipServer'");
    view.setOnClickListener(
      new CustomSuccessVipListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_exchange_server, "method 'exchangeServer'");
    view.setOnClickListener(
      new CustomSuccessExchangeListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_go_plan, "method 'goPlan'");
    view.setOnClickListener(
      new CustomSuccessPlanListener(this, target));
  }

  @Override public void reset(T target) {
  }
}
