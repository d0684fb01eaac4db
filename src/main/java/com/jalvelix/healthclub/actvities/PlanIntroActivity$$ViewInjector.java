/*
 * Binds the plan name and date text views of PlanIntroActivity. It hooks the fund and back-home
 * buttons to click listeners holding this injector and the target. reset nulls the two fields and
 * leaves the listeners on the buttons.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class PlanIntroActivity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.PlanIntroActivity> implements Injector<T> {
  @Override
  public void inject(final Finder finder, final T target, Object source) {
    View view;
    target.planName = finder.castView(finder.findRequiredView(source, R.id.plan_name, "field 'planName'"), R.id.plan_name, "field 'planName'");
    target.planDate = finder.castView(finder.findRequiredView(source, R.id.plan_date, "field 'planDate'"), R.id.plan_date, "field 'planDate'");
    // The same local view serves both buttons in turn.
    view = finder.findRequiredView(source, R.id.btn_fund_plan, "method 'payFund'");
    view.setOnClickListener(new PayFundClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_back_home, "method 'backHome'");
    view.setOnClickListener(new BackHomeClickListener2(this, target));
  }

  @Override
  public void reset(T target) {
    target.planName = null;
    target.planDate = null;
  }
}
