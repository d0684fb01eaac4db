/*
 * Binds the five views of a practise-day row to the matching fields of its holder, and clears them
 * again. inject looks up each view by id in the given source, casts it to the field's type and
 * stores it. reset sets the same fields back to null, so the holder no longer references the
 * views.
 */
package com.jalvelix.healthclub.adapters;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

public class PractiseSnapshotAdapter$PractiseViewHolder$$ViewInjector<T extends PractiseSnapshotAdapter$PractiseViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is missing from the
    // inflated layout, so every id here must exist in the practise row layout.
    target.practiseDate = finder.castView(finder.findRequiredView(source, R.id.practise_date, "field 'practiseDate'"), R.id.practise_date, "field 'practiseDate'");
    target.snapshotLayout = finder.castView(finder.findRequiredView(source, R.id.snapshot_layout, "field 'snapshotLayout'"), R.id.snapshot_layout, "field 'snapshotLayout'");
    target.reportContainer = finder.castView(finder.findRequiredView(source, R.id.report_container, "field 'reportContainer'"), R.id.report_container, "field 'reportContainer'");
    target.reportStatus = finder.castView(finder.findRequiredView(source, R.id.report_status, "field 'reportStatus'"), R.id.report_status, "field 'reportStatus'");
    target.reportButton = finder.castView(finder.findRequiredView(source, R.id.btn_report, "field 'reportButton'"), R.id.btn_report, "field 'reportButton'");
  }

  @Override
  public void reset(T target) {
    target.practiseDate = null;
    target.snapshotLayout = null;
    target.reportContainer = null;
    target.reportStatus = null;
    target.reportButton = null;
  }
}
