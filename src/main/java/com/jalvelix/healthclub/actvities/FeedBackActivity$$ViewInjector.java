/*
 * Fills the three view fields of FeedBackActivity (the content text, the type spinner and the
 * content container) and attaches a click listener, built from this injector and the target, to
 * btn_commit. reset nulls the three fields but leaves the listener in place.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class FeedBackActivity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.FeedBackActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // Field-only bindings find and cast in one expression, so the local view is used only for
    // btn_commit.
    target.feedBackContent = finder.castView(finder.findRequiredView(source, R.id.feedback_content, "field 'feedBackContent'"), R.id.feedback_content, "field 'feedBackContent'");
    target.feedbackType = finder.castView(finder.findRequiredView(source, R.id.feedback_type, "field 'feedbackType'"), R.id.feedback_type, "field 'feedbackType'");
    target.llContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    view.setOnClickListener(
      new FeedBackCommitListener(this, target));
  }

  @Override public void reset(T target) {
    target.feedBackContent = null;
    target.feedbackType = null;
    target.llContent = null;
  }
}
