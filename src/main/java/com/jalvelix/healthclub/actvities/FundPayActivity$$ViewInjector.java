/*
 * Binds the FundPayActivity views: four display fields found and cast in one step, the two payment
 * choice views that are both stored and clickable, and the btn_pay view that only takes a click.
 * Each listener is constructed from this injector and the target; reset nulls the six fields but
 * leaves the listeners in place.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class FundPayActivity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.FundPayActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    target.fundTotal = finder.castView(finder.findRequiredView(source, R.id.fund_total, "field 'fundTotal'"), R.id.fund_total, "field 'fundTotal'");
    target.walletTotal = finder.castView(finder.findRequiredView(source, R.id.wallet_total, "field 'walletTotal'"), R.id.wallet_total, "field 'walletTotal'");
    target.amount = finder.castView(finder.findRequiredView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'");
    // The view found here is reused for both the field and the listener, so the id is looked up
    // only once.
    view = finder.findRequiredView(source, R.id.wechat_pay, "field 'wechatPay' and method 'selectPayment'");
    target.wechatPay = finder.castView(view, R.id.wechat_pay, "field 'wechatPay'");
    view.setOnClickListener(
      new FundPayMethodListener(this, target));
    view = finder.findRequiredView(source, R.id.alipay, "field 'alipay' and method 'selectPayment'");
    target.alipay = finder.castView(view, R.id.alipay, "field 'alipay'");
    view.setOnClickListener(
      new FundPayMethodAltListener(this, target));
    target.hintEnoughMoney = finder.castView(finder.findRequiredView(source, R.id.hint_enough_money, "field 'hintEnoughMoney'"), R.id.hint_enough_money, "field 'hintEnoughMoney'");
    // btn_pay has no field, so its view is held only long enough to attach the listener.
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'pay'");
    view.setOnClickListener(
      new FundPayButtonListener(this, target));
  }

  @Override public void reset(T target) {
    target.fundTotal = null;
    target.walletTotal = null;
    target.amount = null;
    target.wechatPay = null;
    target.alipay = null;
    target.hintEnoughMoney = null;
  }
}
