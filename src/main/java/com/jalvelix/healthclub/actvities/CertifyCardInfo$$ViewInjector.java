/*
 * inject binds the card number and bank name labels and the holder name field. It then gives
 * tv_agreement AgreementClickListener and btn_sure SureClickListener. Every id goes through
 * findRequiredView, so a layout lacking any of them throws during inject. reset nulls the three
 * fields but leaves both click listeners attached.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class CertifyCardInfo$$ViewInjector<T extends CertifyCardInfo> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    target.tvCardNo = finder.castView(finder.findRequiredView(source, R.id.tv_card_no, "field 'tvCardNo'"), R.id.tv_card_no, "field 'tvCardNo'");
    target.tvBankName = finder.castView(finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'"), R.id.tv_bank_name, "field 'tvBankName'");
    target.etUserName = finder.castView(finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'"), R.id.et_user_name, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'openAgreement'");
    view.setOnClickListener(new AgreementClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'sure'");
    view.setOnClickListener(new SureClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.tvCardNo = null;
    target.tvBankName = null;
    target.etUserName = null;
  }
}
