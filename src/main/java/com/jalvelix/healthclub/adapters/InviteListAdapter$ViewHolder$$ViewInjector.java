/*
 * Binds each view field of the invite row holder to its view in the inflated row, and clears those
 * fields again. inject looks up every id in source through the Finder, which requires the view to
 * exist, then casts it to the field's declared type before storing it on target. reset sets the
 * same fifteen fields back to null so the holder no longer refers to the row views. The holder's
 * constructor reaches inject through ButterKnife.inject, so all fields are set before bind runs.
 */
package com.jalvelix.healthclub.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.jalvelix.healthclub.R;

public class InviteListAdapter$ViewHolder$$ViewInjector<T extends InviteListAdapter$ViewHolder> implements Injector<T> {
    /**
     * The one local view is reused for each lookup. The string passed with each id names the
     * field, so a missing or mistyped view is reported against that field. Lookups run in field
     * order, so a failure stops with the earlier fields already assigned.
     */
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.invite_item_container, "field 'itemContainer'");
        target.itemContainer = finder.castView(view, R.id.invite_item_container, "field 'itemContainer'");
        view = finder.findRequiredView(source, R.id.race_title, "field 'raceTitle'");
        target.raceTitle = finder.castView(view, R.id.race_title, "field 'raceTitle'");
        view = finder.findRequiredView(source, R.id.btn_reinvite, "field 'btnReinvite'");
        target.btnReinvite = finder.castView(view, R.id.btn_reinvite, "field 'btnReinvite'");
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.race_duration, "field 'raceDuration'");
        target.raceDuration = finder.castView(view, R.id.race_duration, "field 'raceDuration'");
        view = finder.findRequiredView(source, R.id.race_status, "field 'raceStatus'");
        target.raceStatus = finder.castView(view, R.id.race_status, "field 'raceStatus'");
        view = finder.findRequiredView(source, R.id.snapshot_container, "field 'snapshotContainer'");
        target.snapshotContainer = finder.castView(view, R.id.snapshot_container, "field 'snapshotContainer'");
        view = finder.findRequiredView(source, R.id.which_day_container, "field 'whichDayContainer'");
        target.whichDayContainer = finder.castView(view, R.id.which_day_container, "field 'whichDayContainer'");
        view = finder.findRequiredView(source, R.id.which_day, "field 'whichDay'");
        target.whichDay = finder.castView(view, R.id.which_day, "field 'whichDay'");
        view = finder.findRequiredView(source, R.id.which_day_desc, "field 'whichDayDesc'");
        target.whichDayDesc = finder.castView(view, R.id.which_day_desc, "field 'whichDayDesc'");
        view = finder.findRequiredView(source, R.id.wined_money, "field 'winedMoney'");
        target.winedMoney = finder.castView(view, R.id.wined_money, "field 'winedMoney'");
        view = finder.findRequiredView(source, R.id.more_photo_link, "field 'moreLink'");
        target.moreLink = finder.castView(view, R.id.more_photo_link, "field 'moreLink'");
        // The photo grid field is typed SnapshotLayout, so castView fails if the view with this id
        // is of another type.
        view = finder.findRequiredView(source, R.id.photo_container, "field 'photoContainer'");
        target.photoContainer = finder.castView(view, R.id.photo_container, "field 'photoContainer'");
        view = finder.findRequiredView(source, R.id.race_code, "field 'raceCode'");
        target.raceCode = finder.castView(view, R.id.race_code, "field 'raceCode'");
    }

    /**
     * Nulls exactly the fields that inject assigns. A field added to one method needs the matching
     * line in the other.
     */
    @Override public void reset(T target) {
        target.itemContainer = null;
        target.raceTitle = null;
        target.btnReinvite = null;
        target.avatar = null;
        target.userName = null;
        target.raceDuration = null;
        target.raceStatus = null;
        target.snapshotContainer = null;
        target.whichDayContainer = null;
        target.whichDay = null;
        target.whichDayDesc = null;
        target.winedMoney = null;
        target.moreLink = null;
        target.photoContainer = null;
        target.raceCode = null;
    }
}
