/*
 * Attaches click listeners to the iv_back_home and iv_vip_server views of ExchangeSuceessActivity;
 * with no bound fields, reset is empty.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class ExchangeSuceessActivity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.ExchangeSuceessActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // A missing id makes inject fail with this description rather than leaving the click unbound.
    view = finder.findRequiredView(source, R.id.iv_back_home, "method 'backHome'");
    view.setOnClickListener(
      new ExchangeSuccessHomeListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_vip_server, "method 'serverDesc'");
    view.setOnClickListener(
      new ExchangeSuccessDescListener(this, target));
  }

  @Override public void reset(T target) {
  }
}
