/*
 * btnPayServer is bound and given PayServerClickListener on the same view, then
 * VipServerClickListener goes on iv_vip_server. Both ids are required, so a missing one throws.
 * reset clears only btnPayServer.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class CashCouponActivity$$ViewInjector<T extends CashCouponActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_pay_server, "field 'btnPayServer' and method 'payServer'");
    target.btnPayServer = finder.castView(view, R.id.btn_pay_server, "field 'btnPayServer'");
    view.setOnClickListener(new PayServerClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_vip_server, "method 'vipServer'");
    view.setOnClickListener(new VipServerClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.btnPayServer = null;
  }
}
