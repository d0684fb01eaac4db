/*
 * inject fills etCardNumber and puts AddBankCardNextListener on btn_next. findRequiredView throws
 * if either view is missing from source. reset clears only the field, so the button keeps its
 * listener.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class AddBankCardActivity$$ViewInjector<T extends AddBankCardActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    target.etCardNumber = finder.castView(finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'"), R.id.et_card_number, "field 'etCardNumber'");
    View view = finder.findRequiredView(source, R.id.btn_next, "method 'BtnNext'");
    view.setOnClickListener(new AddBankCardNextListener(this, target));
  }

  @Override public void reset(T target) {
    target.etCardNumber = null;
  }
}
