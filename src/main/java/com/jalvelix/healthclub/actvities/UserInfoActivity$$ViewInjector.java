/*
 * Binds the five views UserInfoActivity shows: inject looks up each id in source as a required
 * view and stores it, cast to the field's type, in the target field of the same name. reset sets
 * all five fields back to null. No click listeners are attached here.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity$$ViewInjector<T extends UserInfoActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the field description as its message.
    view = finder.findRequiredView(source, R.id.ll_user_avatar, "field 'llUserAvatar'");
    target.llUserAvatar = finder.castView(view, R.id.ll_user_avatar, "field 'llUserAvatar'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.sign, "field 'sign'");
    target.sign = finder.castView(view, R.id.sign, "field 'sign'");
  }

  @Override public void reset(T target) {
    target.llUserAvatar = null;
    target.avatar = null;
    target.name = null;
    target.age = null;
    target.sign = null;
  }
}
