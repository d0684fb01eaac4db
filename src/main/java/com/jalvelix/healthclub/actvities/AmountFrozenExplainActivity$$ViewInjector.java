/*
 * inject binds explainContent from the layout and routes btn_exit clicks through
 * AmountFrozenExitClickListener. findRequiredView throws when an id is absent. reset nulls the
 * text view but leaves the click listener on the button.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class AmountFrozenExplainActivity$$ViewInjector<T extends AmountFrozenExplainActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    target.explainContent = finder.castView(finder.findRequiredView(source, R.id.explain_content, "field 'explainContent'"), R.id.explain_content, "field 'explainContent'");
    View view = finder.findRequiredView(source, R.id.btn_exit, "method 'exit'");
    view.setOnClickListener(new AmountFrozenExitClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.explainContent = null;
  }
}
