/*
 * Binds GeneratePlanStep1Activity's name field, birthday field, gender checkbox and content layout
 * to views found by id in the source. It also attaches a BirthdayClickListener to the birthday
 * field. reset nulls all four fields so the target no longer holds the views.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class GeneratePlanStep1Activity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.GeneratePlanStep1Activity> implements Injector<T> {
  @Override
  public void inject(final Finder finder, final T target, Object source) {
    target.userName = finder.castView(finder.findRequiredView(source, R.id.user_name, "field 'userName'"), R.id.user_name, "field 'userName'");
    // One lookup serves both the birthday field and its click listener. findRequiredView fails
    // with this description if the id is absent.
    View view = finder.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'showDatePicker'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    view.setOnClickListener(
      new BirthdayClickListener(this, target)
    );
    target.gender = finder.castView(finder.findRequiredView(source, R.id.gender, "field 'gender'"), R.id.gender, "field 'gender'");
    target.rlContent = finder.castView(finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'"), R.id.rl_content, "field 'rlContent'");
  }

  @Override
  public void reset(T target) {
    target.userName = null;
    target.birthday = null;
    target.gender = null;
    target.rlContent = null;
  }
}
