/*
 * Finds six views of PlanDetailActivity by id in the source and casts each to its field's type. It
 * also attaches click listeners, each holding this injector and the target, to the fund, history
 * and terminate buttons. reset nulls only the fields, so the listeners stay on their views.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class PlanDetailActivity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.PlanDetailActivity> implements Injector<T> {
  @Override
  public void inject(final Finder finder, final T target, Object source) {
    View view;
    // The container is bound as a plain View because the activity only posts to it and resizes it
    // as the calendar's host.
    target.fragment_container = finder.findRequiredView(source, R.id.fragment_container, "field 'fragment_container'");
    // findRequiredView fails when the id is absent from the layout, and its quoted description
    // names the binding in that failure. castView then converts the view to the field's declared
    // TextView type.
    target.planDate = finder.castView(finder.findRequiredView(source, R.id.plan_date, "field 'planDate'"), R.id.plan_date, "field 'planDate'");
    target.planProgress = finder.castView(finder.findRequiredView(source, R.id.plan_progress, "field 'planProgress'"), R.id.plan_progress, "field 'planProgress'");
    target.totalAction = finder.castView(finder.findRequiredView(source, R.id.total_action, "field 'totalAction'"), R.id.total_action, "field 'totalAction'");
    target.actionDuration = finder.castView(finder.findRequiredView(source, R.id.action_duration, "field 'actionDuration'"), R.id.action_duration, "field 'actionDuration'");
    target.totalCalories = finder.castView(finder.findRequiredView(source, R.id.total_calories, "field 'totalCalories'"), R.id.total_calories, "field 'totalCalories'");
    // The same local view is reused for each button because it only has to live until its listener
    // is set.
    view = finder.findRequiredView(source, R.id.btn_join_fund, "method 'joinFundPlan'");
    view.setOnClickListener(new JoinFundPlanClickListener(this, target));
    view = finder.findRequiredView(source, R.id.practise_history, "method 'practiseHistory'");
    view.setOnClickListener(new PractiseHistoryClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_terminate, "method 'terminateExercisePlan'");
    view.setOnClickListener(new TerminatePlanClickListener(this, target));
  }

  @Override
  public void reset(T target) {
    target.fragment_container = null;
    target.planDate = null;
    target.planProgress = null;
    target.totalAction = null;
    target.actionDuration = null;
    target.totalCalories = null;
  }
}
