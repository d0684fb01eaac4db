/*
 * Binds a practise section's title, duration and action list views to the holder's fields, and
 * reset sets the three fields back to null. Each lookup fails with the quoted description if the
 * id is missing from the section layout.
 */
package com.jalvelix.healthclub.adapters;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class SectionListAdapter$ViewHolder$$ViewInjector<T extends SectionListAdapter$ViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.sectionTitle = finder.castView(finder.findRequiredView(source, R.id.practise_section_title, "field 'sectionTitle'"), R.id.practise_section_title, "field 'sectionTitle'");
    target.sectionDuration = finder.castView(finder.findRequiredView(source, R.id.practise_section_duration, "field 'sectionDuration'"), R.id.practise_section_duration, "field 'sectionDuration'");
    // actionList is cast to AutoHeightListView, so the layout must use that view type for this id.
    target.actionList = finder.castView(finder.findRequiredView(source, R.id.action_list, "field 'actionList'"), R.id.action_list, "field 'actionList'");
  }

  @Override
  public void reset(T target) {
    target.sectionTitle = null;
    target.sectionDuration = null;
    target.actionList = null;
  }
}
