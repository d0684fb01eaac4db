/*
 * Binds the CreateRaceActivity layout to the activity. inject looks up each required view in the
 * source, stores the typed view in the target's field, and attaches a click listener built from
 * this injector and the target; reset clears the same fields. A view that both fills a field and
 * takes clicks is looked up once and reused for both steps, while set_allow only fills a field and
 * btn_create_race only takes a click.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class CreateRaceActivity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.CreateRaceActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // The third argument only describes the binding; ButterKnife uses it in the error raised when
    // the view is absent, so a layout lacking this id fails at inject time.
    view = finder.findRequiredView(source, R.id.calendar_text, "field 'calendar' and method 'showDatePicker'");
    target.calendar = finder.castView(view, R.id.calendar_text, "field 'calendar'");
    view.setOnClickListener(
      new DatePickerClickListener(this, target));
    view = finder.findRequiredView(source, R.id.day_10, "field 'day10' and method 'selectDuration'");
    target.day10 = finder.castView(view, R.id.day_10, "field 'day10'");
    view.setOnClickListener(
      new DurationOneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.day_20, "field 'day20' and method 'selectDuration'");
    target.day20 = finder.castView(view, R.id.day_20, "field 'day20'");
    view.setOnClickListener(
      new DurationTwoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.day_30, "field 'day30' and method 'selectDuration'");
    target.day30 = finder.castView(view, R.id.day_30, "field 'day30'");
    view.setOnClickListener(
      new DurationThreeClickListener(this, target));
    target.setAllow = finder.castView(finder.findRequiredView(source, R.id.set_allow, "field 'setAllow'"), R.id.set_allow, "field 'setAllow'");
    view = finder.findRequiredView(source, R.id.race_desc, "field 'raceDesc' and method 'raceDesc'");
    target.raceDesc = finder.castView(view, R.id.race_desc, "field 'raceDesc'");
    view.setOnClickListener(
      new RaceDescClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_create_race, "method 'createInvite'");
    view.setOnClickListener(
      new CreateInviteClickListener(this, target));
  }

  /**
   * Nulls only the six fields that inject assigns; the click listeners set on the views are not
   * touched.
   */
  @Override public void reset(T target) {
    target.calendar = null;
    target.day10 = null;
    target.day20 = null;
    target.day30 = null;
    target.setAllow = null;
    target.raceDesc = null;
  }
}
