/*
 * Binds GeneratePlanActivity's indicator, next button and pager to views looked up by id in the
 * given source, and clears them again. inject must run before the activity touches those fields,
 * and reset drops the view references afterwards.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class GeneratePlanActivity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.GeneratePlanActivity> implements Injector<T> {
  @Override
  public void inject(final Finder finder, final T target, Object source) {
    target.indicator = finder.castView(finder.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'");
    // The button view is looked up once and used both for the field and for attaching its click
    // listener.
    View view = finder.findRequiredView(source, R.id.btn_next, "field 'nextBtn' and method 'nextStep'");
    target.nextBtn = finder.castView(view, R.id.btn_next, "field 'nextBtn'");
    view.setOnClickListener(
      new NextButtonClickListener(this, target)
    );
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void reset(T target) {
    target.indicator = null;
    target.nextBtn = null;
    target.viewPager = null;
  }
}
