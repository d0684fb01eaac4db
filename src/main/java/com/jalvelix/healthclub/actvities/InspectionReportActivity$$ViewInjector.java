/*
 * Fills InspectionReportActivity's pager and main bar through required lookups, casting each view
 * to its field's declared type, and clears both fields in reset. castView reports a mismatch
 * between the layout's view class and the field type using the given description.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

public class InspectionReportActivity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.InspectionReportActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.content, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.main_bar_container, "field 'mMainBar'");
    target.mMainBar = finder.castView(view, R.id.main_bar_container, "field 'mMainBar'");
  }

  @Override public void reset(T target) {
    target.mViewPager = null;
    target.mMainBar = null;
  }
}
