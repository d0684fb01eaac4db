/*
 * Wires WalletActivity to its layout: it fills the balance, balanceDesc and balanceList fields and
 * attaches click handlers that call frozenMoneyDesc, cash and checkDetail. reset clears only the
 * three fields; the click listeners stay on their views.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class WalletActivity$$ViewInjector<T extends WalletActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    target.balance = finder.castView((View) finder.findRequiredView(source, R.id.balance, "field 'balance'"), R.id.balance, "field 'balance'");
    View view;
    // One required lookup serves both the balanceDesc field and its click handler.
    view = finder.findRequiredView(source, R.id.balance_desc, "field 'balanceDesc' and method 'frozenMoneyDesc'");
    target.balanceDesc = finder.castView(view, R.id.balance_desc, "field 'balanceDesc'");
    view.setOnClickListener(new FrozenMoneyDescClickListener(this, target));
    target.balanceList = finder.castView((View) finder.findRequiredView(source, R.id.balance_list, "field 'balanceList'"), R.id.balance_list, "field 'balanceList'");
    // btn_cash and btn_check_detail are looked up only to attach handlers and are not kept in
    // fields.
    view = finder.findRequiredView(source, R.id.btn_cash, "method 'cash'");
    view.setOnClickListener(new CashClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_check_detail, "method 'checkDetail'");
    view.setOnClickListener(new CheckDetailClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.balance = null;
    target.balanceDesc = null;
    target.balanceList = null;
  }
}
