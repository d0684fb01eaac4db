/*
 * Binds WithdrawDetailActivity's bank info and amount text views and makes the finish view call
 * mfinish; reset clears the two fields but not the handler.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class WithdrawDetailActivity$$ViewInjector<T extends WithdrawDetailActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    target.bankInfo = finder.castView((View) finder.findRequiredView(source, R.id.bank_name_number, "field 'bankInfo'"), R.id.bank_name_number, "field 'bankInfo'");
    target.Money = finder.castView((View) finder.findRequiredView(source, R.id.money, "field 'Money'"), R.id.money, "field 'Money'");
    View view;
    // The finish view is looked up only to attach the handler, so no field holds it.
    view = finder.findRequiredView(source, R.id.finish, "method 'mfinish'");
    view.setOnClickListener(new WithdrawFinishClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.bankInfo = null;
    target.Money = null;
  }
}
