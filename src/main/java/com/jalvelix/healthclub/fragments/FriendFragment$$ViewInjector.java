/*
 * Binds the four view fields of FriendFragment, and puts click listeners, built from this injector
 * and the target, on the invite and accept buttons; reset clears the four fields. If any id is
 * missing, inject fails with an error whose description names the field or method.
 */
package com.jalvelix.healthclub.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jalvelix.healthclub.R;

public class FriendFragment$$ViewInjector<T extends FriendFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.invite_list, "field 'inviteList'");
        target.inviteList = finder.castView(view, R.id.invite_list, "field 'inviteList'");
        view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
        target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
        view = finder.findRequiredView(source, R.id.tv_not_friend, "field 'tvNotFriend'");
        target.tvNotFriend = finder.castView(view, R.id.tv_not_friend, "field 'tvNotFriend'");
        // btn_invite and btn_accept are looked up only to set listeners and are kept in no field,
        // so reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.btn_invite, "method 'createInvite'");
        view.setOnClickListener(new FriendCreateInviteClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_accept, "method 'acceptInvite'");
        view.setOnClickListener(new FriendAcceptInviteClickListener(this, target));
    }

    @Override
    public void reset(T target) {
        // The listeners on the two buttons stay attached after reset; only the field references
        // go.
        target.refreshLayout = null;
        target.inviteList = null;
        target.rlContent = null;
        target.tvNotFriend = null;
    }
}
