/*
 * Connects LoginActivity to its layout: inject binds the phone, password, login button and content
 * container fields, attaches click listeners to the login, register, tv_weinxi_login and
 * forgot-password views, and reset nulls the four fields while leaving the listeners in place.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jalvelix.healthclub.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T activity, Object source)
  {
    activity.mPhoneNumber = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.phone_number, "field 'mPhoneNumber'"), R.id.phone_number, "field 'mPhoneNumber'"));
    activity.mPassword = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.password, "field 'mPassword'"), R.id.password, "field 'mPassword'"));
    // btn_login is looked up once and used both as the mLoginBtn field and as the click target for
    // onLoginBtnClick, which the description names together.
    View view = (View)finder.findRequiredView(source, R.id.btn_login, "field 'mLoginBtn' and method 'onLoginBtnClick'");
    activity.mLoginBtn = ((Button)finder.castView(view, R.id.btn_login, "field 'mLoginBtn'"));
    view.setOnClickListener(new LoginButtonClickListener(this, activity));
    // Every view here goes through findRequiredView, so a layout missing any of these ids fails
    // during inject.
    activity.rlContent = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'"), R.id.rl_content, "field 'rlContent'"));
    ((View)finder.findRequiredView(source, R.id.btn_register, "method 'onRegisterBtnClick'")).setOnClickListener(new RegisterButtonClickListener(this, activity));
    ((View)finder.findRequiredView(source, R.id.tv_weinxi_login, "method 'WXLogin'")).setOnClickListener(new WxLoginButtonClickListener(this, activity));
    ((View)finder.findRequiredView(source, R.id.forget_password, "method 'onForgetPswBtnClick'")).setOnClickListener(new ForgetPasswordButtonClickListener(this, activity));
  }

  @Override
  public void reset(T activity)
  {
    activity.mPhoneNumber = null;
    activity.mPassword = null;
    activity.mLoginBtn = null;
    activity.rlContent = null;
  }
}
