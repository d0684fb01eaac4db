/*
 * Wires PortraitPresenter's view fields and click handlers to the views found in a source, and
 * clears those fields again on reset. Seven fields are looked up as optional, so a missing id
 * leaves that field null rather than failing. The btn_go and go_back views are required, and each
 * gets a click listener built from this injector and the target. reset nulls every field that
 * inject assigns, but leaves the click listeners on the views.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

public class PortraitPresenter$$ViewInjector<T extends PortraitPresenter> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // findOptionalView passes no description and gives null for an absent id, so this field and
    // the six after it may be null after injection.
    target.whichDay = finder.castView(finder.findOptionalView(source, R.id.which_day, null), R.id.which_day, "field 'whichDay'");
    target.allDay = finder.castView(finder.findOptionalView(source, R.id.all_days, null), R.id.all_days, "field 'allDay'");
    target.totalAction = finder.castView(finder.findOptionalView(source, R.id.total_action, null), R.id.total_action, "field 'totalAction'");
    target.totalCost = finder.castView(finder.findOptionalView(source, R.id.total_cost, null), R.id.total_cost, "field 'totalCost'");
    target.totalCalories = finder.castView(finder.findOptionalView(source, R.id.total_calories, null), R.id.total_calories, "field 'totalCalories'");
    target.actionContainer = finder.castView(finder.findOptionalView(source, R.id.action_container, null), R.id.action_container, "field 'actionContainer'");
    target.actionListView = finder.castView(finder.findOptionalView(source, R.id.action_list, null), R.id.action_list, "field 'actionListView'");
    View view;
    // ButterKnife's findRequiredView throws when btn_go is absent, and puts this description in
    // its error message.
    view = finder.findRequiredView(source, R.id.btn_go, "method 'onGoBtnClick'");
    target.btnGo = finder.castView(view, R.id.btn_go, "field 'btnGo'");
    // The same required view is both stored in btnGo and given the click listener, so btnGo is
    // never null after inject.
    view.setOnClickListener(new GoButtonClickListener(this, target));
    // go_back is only looked up to attach a listener; no field keeps it, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.go_back, "method 'onBackBtnClick'");
    view.setOnClickListener(new BackButtonClickListener2(this, target));
  }

  /**
   * Only fields are cleared; listeners set in inject stay attached to their views.
   */
  @Override public void reset(T target) {
    target.whichDay = null;
    target.allDay = null;
    target.totalAction = null;
    target.totalCost = null;
    target.totalCalories = null;
    target.actionContainer = null;
    target.actionListView = null;
    target.btnGo = null;
  }
}
