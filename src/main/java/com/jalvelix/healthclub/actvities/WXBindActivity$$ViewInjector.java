/*
 * Binds WXBindActivity's isBind switch from the layout when the activity injects itself, and
 * clears the field again on reset.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class WXBindActivity$$ViewInjector<T extends WXBindActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    // findRequiredView fails if the view is missing, so the layout must contain is_bind.
    target.isBind = finder.castView((View) finder.findRequiredView(source, R.id.is_bind, "field 'isBind'"), R.id.is_bind, "field 'isBind'");
  }

  @Override public void reset(T target) {
    target.isBind = null;
  }
}
