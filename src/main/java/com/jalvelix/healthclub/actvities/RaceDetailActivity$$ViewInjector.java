/*
 * Binds seven views of RaceDetailActivity: the race date, the status, both avatars and names, and
 * the invite code. It then attaches click listeners, each holding this injector and the target, to
 * the invite code text, the copy button, the invite button and the rules entry. reset nulls the
 * seven fields but leaves every listener attached.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class RaceDetailActivity$$ViewInjector<T extends RaceDetailActivity> implements Injector<T> {
    @Override
    public void inject(Finder finder, T target, Object source) {
        target.raceDate = finder.castView(finder.findRequiredView(source, R.id.race_date, "field 'raceDate'"), R.id.race_date, "field 'raceDate'");
        target.raceStatus = finder.castView(finder.findRequiredView(source, R.id.race_status, "field 'raceStatus'"), R.id.race_status, "field 'raceStatus'");
        target.sponsorAvatar = finder.castView(finder.findRequiredView(source, R.id.sponsor_avatar, "field 'sponsorAvatar'"), R.id.sponsor_avatar, "field 'sponsorAvatar'");
        target.sponsorName = finder.castView(finder.findRequiredView(source, R.id.sponsor_name, "field 'sponsorName'"), R.id.sponsor_name, "field 'sponsorName'");
        target.rivalAvatar = finder.castView(finder.findRequiredView(source, R.id.rival_avatar, "field 'rivalAvatar'"), R.id.rival_avatar, "field 'rivalAvatar'");
        target.rivalName = finder.castView(finder.findRequiredView(source, R.id.rival_name, "field 'rivalName'"), R.id.rival_name, "field 'rivalName'");
        // The invite code view is both a field and a click target, so its description names both;
        // it is cast before the listener is set on the field.
        target.inviteCode = finder.castView(finder.findRequiredView(source, R.id.race_code, "field 'inviteCode' and method 'copyInviteCode'"), R.id.race_code, "field 'inviteCode'");
        // This view gets its own listener instance, separate from the one on the copy button.
        target.inviteCode.setOnClickListener(new RaceDetailCopyInviteClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.btn_copy_code, "method 'copyInviteCode'")).setOnClickListener(new RaceDetailCopyCodeClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.btn_invite, "method 'inviteFriend'")).setOnClickListener(new RaceInviteClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.race_desc, "method 'raceDesc'")).setOnClickListener(new RaceDescClickListener3(this, target));
    }

    @Override
    public void reset(T target) {
        target.raceDate = null;
        target.raceStatus = null;
        target.sponsorAvatar = null;
        target.sponsorName = null;
        target.rivalAvatar = null;
        target.rivalName = null;
        target.inviteCode = null;
    }
}
