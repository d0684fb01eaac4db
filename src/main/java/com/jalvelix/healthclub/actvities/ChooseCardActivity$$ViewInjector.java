/*
 * cardList and btnSure are bound, and click handling goes on btn_sure and tv_add_card. Every id is
 * required, so a missing view throws. reset nulls both fields but leaves the listeners attached.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvelix.healthclub.R;

public class ChooseCardActivity$$ViewInjector<T extends ChooseCardActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    target.cardList = finder.castView(finder.findRequiredView(source, R.id.card_list, "field 'cardList'"), R.id.card_list, "field 'cardList'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'cheoose'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(new ChooseCardClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_add_card, "method 'addCard'");
    // The add-card link uses ButterKnife's DebouncingOnClickListener, which ignores further clicks
    // until the main thread has handled the current one. It calls addCard on the target directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addCard();
      }
    });
  }

  @Override public void reset(T target) {
    target.cardList = null;
    target.btnSure = null;
  }
}
