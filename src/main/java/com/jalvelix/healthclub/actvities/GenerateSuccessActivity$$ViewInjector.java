/*
 * Attaches debounced click listeners that send btn_fund_plan to fundPlan and btn_back_home to
 * backHome. No view fields are stored, so reset has nothing to clear.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

public class GenerateSuccessActivity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.GenerateSuccessActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain both buttons.
    view = finder.findRequiredView(source, R.id.btn_fund_plan, "method 'fundPlan'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.fundPlan();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_back_home, "method 'backHome'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.backHome();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
