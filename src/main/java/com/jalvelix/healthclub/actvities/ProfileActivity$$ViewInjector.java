/*
 * Binds ProfileActivity's avatar and profile text views by id, attaches click listeners, and
 * clears the view fields in reset. Four views serve as both a field and a click target: the avatar
 * container, birthday, phone number and sign. The nick-name, address, sex and mobile row
 * containers only get listeners. phone_number and ll_mobile each carry their own listener object,
 * while both of their description strings name updatemobile.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class ProfileActivity$$ViewInjector<T extends com.jalvelix.healthclub.actvities.ProfileActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // The required lookup fails when the id is missing, and the quoted text names the field and
    // method for that failure message; castView then converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.avatar_container, "field 'avatarContainer' and method 'changeAvatar'");
    target.avatarContainer = finder.castView(view, R.id.avatar_container, "field 'avatarContainer'");
    view.setOnClickListener(new ProfileAvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nick_name, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'showDatePicker'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    view.setOnClickListener(new ProfileBirthdayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.phone_number, "field 'phoneNumber' and method 'updatemobile'");
    target.phoneNumber = finder.castView(view, R.id.phone_number, "field 'phoneNumber'");
    view.setOnClickListener(new ProfileMobileClickListener(this, target));
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'Sign' and method 'updateSign'");
    target.Sign = finder.castView(view, R.id.tv_sign, "field 'Sign'");
    view.setOnClickListener(new ProfileSignClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_nick_name, "method 'updateNickName'");
    // The row containers are not stored in fields, so reset has nothing to clear for them and
    // their listeners stay attached.
    view.setOnClickListener(new ProfileNickNameClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_address, "method 'updateAddress'");
    view.setOnClickListener(new ProfileAddressClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_sex, "method 'updateSex'");
    view.setOnClickListener(new ProfileSexClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_mobile, "method 'updatemobile'");
    view.setOnClickListener(new ProfileMobileUpdateClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.avatarContainer = null;
    target.avatar = null;
    target.nickName = null;
    target.birthday = null;
    target.address = null;
    target.phoneNumber = null;
    target.sex = null;
    // Only field references are nulled; the listeners set in inject are left on the views.
    target.Sign = null;
  }
}
