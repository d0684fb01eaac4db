/*
 * Binds GeneratePlanStep2Activity's height and weight inputs, the flow layout for purpose
 * checkboxes, the content layout and the rule text to views found by id in the source. No
 * listeners are attached here, and reset nulls all five fields.
 */
package com.jalvelix.healthclub.actvities;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class GeneratePlanStep2Activity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.GeneratePlanStep2Activity> implements Injector<T> {
  @Override
  public void inject(final Finder finder, final T target, Object source) {
    // Each findRequiredView fails with its description string when the id is missing. castView
    // converts the result to the declared field type.
    target.height = finder.castView(finder.findRequiredView(source, R.id.input_height, "field 'height'"), R.id.input_height, "field 'height'");
    target.weight = finder.castView(finder.findRequiredView(source, R.id.input_weight, "field 'weight'"), R.id.input_weight, "field 'weight'");
    target.flowLayout = finder.castView(finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'"), R.id.flow_layout, "field 'flowLayout'");
    target.llContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    target.tvRule = finder.castView(finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'"), R.id.tv_rule, "field 'tvRule'");
  }

  @Override
  public void reset(T target) {
    target.height = null;
    target.weight = null;
    target.flowLayout = null;
    target.llContent = null;
    target.tvRule = null;
  }
}
