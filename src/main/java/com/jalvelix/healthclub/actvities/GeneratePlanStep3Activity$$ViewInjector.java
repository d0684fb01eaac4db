/*
 * Connects the step-3 plan screen's views to GeneratePlanStep3Activity. inject looks up each
 * required view in source and stores the generate button and four RadioButton arrays on the
 * target. It also attaches listeners that pass clicks and check changes on to the target's handler
 * methods. reset clears the stored view fields. Each lookup carries a description string that
 * findRequiredView puts in its error when the id is absent from the layout, so a layout missing
 * any of these ids fails during inject rather than later.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

/**
 * T is bounded by GeneratePlanStep3Activity, so this injector can assign its package-visible
 * fields and call its handlers directly.
 */
public class GeneratePlanStep3Activity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.GeneratePlanStep3Activity> implements ButterKnife.Injector<T> {
  /**
   * source is the object searched for views; finder decides how a lookup on it is done. When the
   * activity calls ButterKnife.inject(this), source is the activity itself.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves two bindings: the same view fills the generatePlan field and also gets the
    // click listener below.
    view = finder.findRequiredView(source, R.id.btn_generate, "field 'generatePlan' and method 'generatePlan'");
    target.generatePlan = finder.castView(view, R.id.btn_generate, "field 'generatePlan'");
    // DebouncingOnClickListener ignores a repeat click until the main thread has re-enabled
    // clicks, so a quick double tap on generate runs generatePlan once rather than sending two
    // save requests.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.generatePlan();
        }
      });
    // Each answer is cast to CompoundButton so it can take a check listener. The listener fires
    // both when a button is checked and when it is unchecked, and p1 tells the handler which one
    // happened.
    view = finder.findRequiredView(source, R.id.group1_answer1, "method 'onGroup1CheckedChange'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onGroup1CheckedChange(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.group1_answer2, "method 'onGroup1CheckedChange'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onGroup1CheckedChange(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.group2_answer1, "method 'onGroup2CheckedChange'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onGroup2CheckedChange(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.group2_answer2, "method 'onGroup2CheckedChange'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onGroup2CheckedChange(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.group2_answer3, "method 'onGroup2CheckedChange'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onGroup2CheckedChange(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.group3_answer1, "method 'onGroup3CheckedChange'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onGroup3CheckedChange(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.group3_answer2, "method 'onGroup3CheckedChange'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onGroup3CheckedChange(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.group3_answer3, "method 'onGroup3CheckedChange'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onGroup3CheckedChange(p0, p1);
        }
      });
    // group3_answer4 to 6 are routed to onGroup3_2CheckedChange, not onGroup3CheckedChange. The
    // activity relies on this split to keep one answer in effect across all six question-3
    // options.
    view = finder.findRequiredView(source, R.id.group3_answer4, "method 'onGroup3_2CheckedChange'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onGroup3_2CheckedChange(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.group3_answer5, "method 'onGroup3_2CheckedChange'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onGroup3_2CheckedChange(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.group3_answer6, "method 'onGroup3_2CheckedChange'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onGroup3_2CheckedChange(p0, p1);
        }
      });
    // Group 4 answers feed onGroup4CheckedChange, which maps answer1 to "M" and the other answer
    // to "F".
    view = finder.findRequiredView(source, R.id.group4_answer1, "method 'onGroup4CheckedChange'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onGroup4CheckedChange(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.group4_answer2, "method 'onGroup4CheckedChange'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onGroup4CheckedChange(p0, p1);
        }
      });
    // The arrays are filled after every listener is attached, using a second lookup of the same
    // ids. Element order follows the argument order, so options1[0] is group1_answer1 and
    // options1[1] is group1_answer2.
    target.options1 = ButterKnife.Finder.arrayOf((finder.<android.widget.RadioButton>findRequiredView(source, R.id.group1_answer1, "field 'options1'")), (finder.<android.widget.RadioButton>findRequiredView(source, R.id.group1_answer2, "field 'options1'")));
    target.options2 = ButterKnife.Finder.arrayOf((finder.<android.widget.RadioButton>findRequiredView(source, R.id.group2_answer1, "field 'options2'")), (finder.<android.widget.RadioButton>findRequiredView(source, R.id.group2_answer2, "field 'options2'")), (finder.<android.widget.RadioButton>findRequiredView(source, R.id.group2_answer3, "field 'options2'")));
    // options3 covers the answers of both question-3 handlers in id order, so onCreate can
    // preselect a stored answer from any of the six.
    target.options3 = ButterKnife.Finder.arrayOf((finder.<android.widget.RadioButton>findRequiredView(source, R.id.group3_answer1, "field 'options3'")), (finder.<android.widget.RadioButton>findRequiredView(source, R.id.group3_answer2, "field 'options3'")), (finder.<android.widget.RadioButton>findRequiredView(source, R.id.group3_answer3, "field 'options3'")), (finder.<android.widget.RadioButton>findRequiredView(source, R.id.group3_answer4, "field 'options3'")), (finder.<android.widget.RadioButton>findRequiredView(source, R.id.group3_answer5, "field 'options3'")), (finder.<android.widget.RadioButton>findRequiredView(source, R.id.group3_answer6, "field 'options3'")));
    target.options4 = ButterKnife.Finder.arrayOf((finder.<android.widget.RadioButton>findRequiredView(source, R.id.group4_answer1, "field 'options4'")), (finder.<android.widget.RadioButton>findRequiredView(source, R.id.group4_answer2, "field 'options4'")));
  }

  /**
   * Only the fields are nulled. The listeners set during inject stay attached to their views.
   */
  @Override public void reset(T target) {
    target.generatePlan = null;
    target.options1 = null;
    target.options2 = null;
    target.options3 = null;
    target.options4 = null;
  }
}
