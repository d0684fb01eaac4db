/*
 * Binds RegisterActivity's view fields and click handlers from the inflated layout, and clears
 * them again. inject looks up each id in source, casts the view to the field's type and stores it
 * on the target. Four views also get click listeners built from this injector and the target; the
 * agreement view gets a listener but no field. reset only nulls the fields, so listeners already
 * set on views stay attached.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

public class RegisterActivity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.RegisterActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids makes injection fail. The
    // description string names the field or method for that failure message.
    target.phoneNumber = finder.castView((View) finder.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'");
    target.vCode = finder.castView((View) finder.findRequiredView(source, R.id.vcode, "field 'vCode'"), R.id.vcode, "field 'vCode'");
    target.password = finder.castView((View) finder.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'");
    // The same view object is used for the field cast and for the listener, so one lookup serves
    // both bindings.
    view = (View) finder.findRequiredView(source, R.id.count_down, "field 'countDownButton' and method 'sendSecurityCode'");
    target.countDownButton = finder.castView(view, R.id.count_down, "field 'countDownButton'");
    view.setOnClickListener(new SendSecurityCodeClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'onSubmitBtnClick'");
    target.submitBtn = finder.castView(view, R.id.btn_submit, "field 'submitBtn'");
    view.setOnClickListener(new RegisterSubmitClickListener(this, target));
    target.famousRemark = finder.castView((View) finder.findRequiredView(source, R.id.famous_remark, "field 'famousRemark'"), R.id.famous_remark, "field 'famousRemark'");
    target.llContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    target.checkBox = finder.castView((View) finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'"), R.id.checkbox, "field 'checkBox'");
    target.registOther = finder.castView((View) finder.findRequiredView(source, R.id.login_other, "field 'registOther'"), R.id.login_other, "field 'registOther'");
    view = (View) finder.findRequiredView(source, R.id.weixin_regist, "field 'weixinRegist' and method 'weixinRegist'");
    target.weixinRegist = finder.castView(view, R.id.weixin_regist, "field 'weixinRegist'");
    view.setOnClickListener(new WeixinRegistClickListener(this, target));
    // Only a click listener is bound here. No field holds this view, so reset has nothing to clear
    // for it.
    view = (View) finder.findRequiredView(source, R.id.agreement, "method 'agreement'");
    view.setOnClickListener(new AgreementClickListener2(this, target));
  }

  @Override public void reset(T target) {
    target.phoneNumber = null;
    target.vCode = null;
    target.password = null;
    target.countDownButton = null;
    target.submitBtn = null;
    target.famousRemark = null;
    target.llContent = null;
    target.checkBox = null;
    target.registOther = null;
    target.weixinRegist = null;
  }
}
