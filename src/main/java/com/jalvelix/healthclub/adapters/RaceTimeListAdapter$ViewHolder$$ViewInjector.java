/*
 * Binds the avatar, invitation code, date range, duration and join views of a race row to the
 * holder's fields, and reset sets all five back to null. inject looks up each id in the source,
 * fails with the quoted description if it is missing, and casts the view to the field's type.
 */
package com.jalvelix.healthclub.adapters;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class RaceTimeListAdapter$ViewHolder$$ViewInjector<T extends RaceTimeListAdapter$ViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.image = finder.castView(finder.findRequiredView(source, R.id.adviser_avatar, "field 'image'"), R.id.adviser_avatar, "field 'image'");
    target.tvInvitationCode = finder.castView(finder.findRequiredView(source, R.id.tv_invitation_code, "field 'tvInvitationCode'"), R.id.tv_invitation_code, "field 'tvInvitationCode'");
    target.tvData = finder.castView(finder.findRequiredView(source, R.id.tv_data, "field 'tvData'"), R.id.tv_data, "field 'tvData'");
    target.tvContinueTime = finder.castView(finder.findRequiredView(source, R.id.tv_continue_time, "field 'tvContinueTime'"), R.id.tv_continue_time, "field 'tvContinueTime'");
    // The holder declares btnJoin as a TextView, so the layout's view for this id only needs to be
    // a TextView or a subclass of it.
    target.btnJoin = finder.castView(finder.findRequiredView(source, R.id.btn_join, "field 'btnJoin'"), R.id.btn_join, "field 'btnJoin'");
  }

  @Override
  public void reset(T target) {
    target.image = null;
    target.tvInvitationCode = null;
    target.tvData = null;
    target.tvContinueTime = null;
    target.btnJoin = null;
  }
}
