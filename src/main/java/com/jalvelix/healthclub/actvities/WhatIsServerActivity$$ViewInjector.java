/*
 * Wires WhatIsServerActivity's three buttons: each is stored in its field and gets a click handler
 * that calls backHome, exchangeServer or Plan on the activity. reset nulls the fields but leaves
 * the handlers attached.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class WhatIsServerActivity$$ViewInjector<T extends WhatIsServerActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // One lookup per button serves both the field and the handler, and findRequiredView fails at
    // once when the layout lacks one of these ids.
    view = finder.findRequiredView(source, R.id.btn_back_home, "field 'btnBackHome' and method 'backHome'");
    target.btnBackHome = finder.castView(view, R.id.btn_back_home, "field 'btnBackHome'");
    view.setOnClickListener(new BackHomeClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.btn_exchange_server, "field 'btnExchangeServer' and method 'exchangeServer'");
    target.btnExchangeServer = finder.castView(view, R.id.btn_exchange_server, "field 'btnExchangeServer'");
    view.setOnClickListener(new ExchangeServerClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_plan, "field 'btnPlan' and method 'Plan'");
    target.btnPlan = finder.castView(view, R.id.btn_plan, "field 'btnPlan'");
    view.setOnClickListener(new PlanClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.btnBackHome = null;
    target.btnExchangeServer = null;
    target.btnPlan = null;
  }
}
