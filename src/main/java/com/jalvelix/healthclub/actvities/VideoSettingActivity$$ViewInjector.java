/*
 * Binds VideoSettingActivity's two switches into its fields. It also makes the clear_cache view
 * call clearCache through a DebouncingOnClickListener, which ignores rapid repeat clicks. reset
 * nulls only the two fields.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvelix.healthclub.R;
import com.jalvelix.healthclub.widget.SwitchView;

public class VideoSettingActivity$$ViewInjector<T extends VideoSettingActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.is_clean, "field 'isClean'");
    target.isClean = finder.castView(view, R.id.is_clean, "field 'isClean'");
    view = finder.findRequiredView(source, R.id.is_download, "field 'isDownload'");
    target.isDownload = finder.castView(view, R.id.is_download, "field 'isDownload'");
    // The clear-cache view is bound only to a method, so no field holds it and reset leaves its
    // listener in place.
    view = finder.findRequiredView(source, R.id.clear_cache, "method 'clearCache'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clearCache();
        }
      });
  }

  @Override public void reset(T target) {
    target.isClean = null;
    target.isDownload = null;
  }
}
