/*
 * Binds the five views of the level screen onto the matching fields of a PractiseLevelActivity and
 * clears them again. inject looks up each id in the given source, casts the view to the field's
 * type and assigns it. reset nulls the same fields. The quoted field name sent with each lookup
 * lets a missing or wrongly typed view be reported against the field it was meant for.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

public class PractiseLevelActivity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.PractiseLevelActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv_level_distance_next, "field 'levelDistanceNext'");
    target.levelDistanceNext = finder.castView(view, R.id.tv_level_distance_next, "field 'levelDistanceNext'");
    view = finder.findRequiredView(source, R.id.practise_days, "field 'practiseDays'");
    target.practiseDays = finder.castView(view, R.id.practise_days, "field 'practiseDays'");
    view = finder.findRequiredView(source, R.id.upgrade_desc, "field 'upgradeDesc'");
    target.upgradeDesc = finder.castView(view, R.id.upgrade_desc, "field 'upgradeDesc'");
    view = finder.findRequiredView(source, R.id.level_list, "field 'levelList'");
    target.levelList = finder.castView(view, R.id.level_list, "field 'levelList'");
  }

  /**
   * Clears exactly the five fields that inject set, so the activity no longer holds those views.
   */
  @Override public void reset(T target) {
    target.avatar = null;
    target.levelDistanceNext = null;
    target.practiseDays = null;
    target.upgradeDesc = null;
    target.levelList = null;
  }
}
