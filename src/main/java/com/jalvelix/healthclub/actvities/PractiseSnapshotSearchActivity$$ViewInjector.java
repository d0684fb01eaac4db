/*
 * Binds the three views of the snapshot search screen onto a PractiseSnapshotSearchActivity, and
 * makes a tap on the practice time view call the activity's showDropDown. reset nulls the three
 * fields. It leaves the click listener attached to the view.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

public class PractiseSnapshotSearchActivity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.PractiseSnapshotSearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.practise_time, "field 'practiseTime' and method 'showDropDown'");
    target.practiseTime = finder.castView(view, R.id.practise_time, "field 'practiseTime'");
    // This listener carries out the @OnClick on showDropDown and passes along the view that was
    // tapped.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.showDropDown(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.snapshot_list, "field 'snapshotList'");
    target.snapshotList = finder.castView(view, R.id.snapshot_list, "field 'snapshotList'");
  }

  @Override public void reset(T target) {
    target.practiseTime = null;
    target.refreshLayout = null;
    target.snapshotList = null;
  }
}
