/*
 * Binds UploadSnapshotActivity's views. inject looks up each id in source as a required view and,
 * where a field exists, stores the cast view in the target's field. It then attaches a
 * DebouncingOnClickListener that forwards the click to the target's handler method. reset clears
 * only the two fields; the listeners stay on the views.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvelix.healthclub.R;

public class UploadSnapshotActivity$$ViewInjector<T extends UploadSnapshotActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text when the id is absent, so the layout must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'upload'");
    target.btnUpload = finder.castView(view, R.id.btn_upload, "field 'btnUpload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.upload();
        }
      });
    view = finder.findRequiredView(source, R.id.upload_info, "field 'uploadInfo' and method 'checkSnapshot'");
    target.uploadInfo = finder.castView(view, R.id.upload_info, "field 'uploadInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.checkSnapshot();
        }
      });
    // The delete and picture buttons are bound only to methods, so the local view variable is
    // reused and no field is written.
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'deletePictrue'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.deletePictrue();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_picture, "method 'lookPictrue'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.lookPictrue();
        }
      });
  }

  @Override public void reset(T target) {
    target.btnUpload = null;
    target.uploadInfo = null;
  }
}
